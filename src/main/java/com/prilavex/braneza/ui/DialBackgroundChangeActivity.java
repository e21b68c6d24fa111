/*
 * Shows a clock preview beside a list of planet backgrounds for the dial. onCreate builds a
 * PlanetsAdapter over the shared clockSettings, starts Clock0ViewModel, checks the required views,
 * installs the toolbar, loads a banner unless the user is ad-free, observes the view model's state
 * and attaches the adapter. onDestroy stops the view model, pairing with the start in onCreate.
 * commonRepository is read right after super.onCreate, so it must be assigned by then.
 */
package com.prilavex.braneza.ui;

import adapters.PlanetsAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import intrinsics.IntrinsicChecksKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.prilavex.braneza.viewmodels.Clock0ViewModel;

import databinding.ActivityDialBackgroundChangeBinding;

import app.ui.handlers.CallbackWrapper;
import app.ui.handlers.DialBackgroundUpdater;
import app.ui.handlers.HiltActivity;
import app.ui.handlers.CreationExtrasProvider;
import app.ui.handlers.ViewModelStoreProvider;

import reflection.ClassReferences;

import repository.CommonRepository;

import views.ViewFinder;

public final class DialBackgroundChangeActivity extends HiltActivity {
    public ActivityDialBackgroundChangeBinding binding;
    /**
     * Not assigned in this class; getCommonRepository throws while it is still null.
     */
    public CommonRepository commonRepository;
    public PlanetsAdapter planetsAdapter;
    public final ViewModelLazy viewModelLazy;

    public DialBackgroundChangeActivity() {
        super(1);
        viewModelLazy = new ViewModelLazy(ClassReferences.kotlinClassOf(Clock0ViewModel.class), new ViewModelStoreProvider(this, 3), new ViewModelStoreProvider(this, 2), new CreationExtrasProvider(this, 1));
    }

    /**
     * Valid only after onCreate has set binding; an earlier call throws instead of returning null.
     */
    public final ActivityDialBackgroundChangeBinding getBinding() {
        final ActivityDialBackgroundChangeBinding binding = this.binding;
        if(binding != null) {
            return binding;
        }
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final CommonRepository getCommonRepository() {
        final CommonRepository commonRepository = this.commonRepository;
        if(commonRepository != null) {
            return commonRepository;
        }
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    @Override
    public final void onCreate(
        final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the view model start are set up before the layout is checked, so start
        // has already run when a lookup fails.
        this.planetsAdapter = new PlanetsAdapter(this.getCommonRepository().clockSettings, new DialBackgroundUpdater(this, 0));
        ((Clock0ViewModel)this.viewModelLazy.getValue()).start();
        final View view = this.getLayoutInflater().inflate(com.prilavex.braneza.R.layout.activity_dial_background_change, null, false);
        // id tracks the view being checked for the error message; cardClock and guideline are only
        // checked for presence, not kept in the binding.
        int id = com.prilavex.braneza.R.id.cardClock;
        if((MaterialCardView)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.cardClock) != null) {
            id = com.prilavex.braneza.R.id.frBanner;
            final FrameLayout frBanner = (FrameLayout)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.frBanner);
            if(frBanner != null) {
                id = com.prilavex.braneza.R.id.guideline;
                if((Guideline)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.guideline) != null) {
                    id = com.prilavex.braneza.R.id.ivClock;
                    final AppCompatImageView ivClock = (AppCompatImageView)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.ivClock);
                    if(ivClock != null) {
                        id = com.prilavex.braneza.R.id.rvPlanets;
                        final RecyclerView rvPlanets = (RecyclerView)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.rvPlanets);
                        if(rvPlanets != null) {
                            id = com.prilavex.braneza.R.id.toolbar;
                            final MaterialToolbar toolbar = (MaterialToolbar)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.toolbar);
                            if(toolbar != null) {
                                // The inflated root is cast to ConstraintLayout; a layout with a
                                // different root type fails here with a ClassCastException.
                                this.binding = new ActivityDialBackgroundChangeBinding((ConstraintLayout)view, frBanner, ivClock, rvPlanets, toolbar);
                                this.setContentView(this.getBinding().root);
                                // The toolbar becomes the support action bar, and its navigation
                                // click finishes the activity.
                                this.setSupportActionBar(this.getBinding().toolbar);
                                // The banner is loaded into frBanner only for users who are not
                                // ad-free; otherwise frBanner is left as inflated.
                                if(!this.getCommonRepository().isAdFree()) {
                                    final CommonRepository commonRepository = this.getCommonRepository();
                                    final FrameLayout b = this.getBinding().frBanner;
                                    commonRepository.adManager.loadBanner(b);
                                }

                                final Clock0ViewModel clock0ViewModel = (Clock0ViewModel)this.viewModelLazy.getValue();
                                final DialBackgroundUpdater bitmapCallback = new DialBackgroundUpdater(this, 1);
                                final CallbackWrapper callbackWrapper = new CallbackWrapper(1, bitmapCallback);
                                // state is observed with this activity as lifecycle owner, so
                                // updates stop once the activity is destroyed.
                                clock0ViewModel.state.observe(this, callbackWrapper);
                                this.getBinding()
                                    .toolbar
                                    .setNavigationOnClickListener(v -> finish());
                                final ActivityDialBackgroundChangeBinding currentBinding = this.getBinding();
                                // planetsAdapter was assigned at the start of onCreate, so the
                                // null branch is not reached here.
                                final PlanetsAdapter planetsAdapter = this.planetsAdapter;
                                if(planetsAdapter == null) {
                                    IntrinsicChecksKt.throwUninitializedPropertyAccessException("planetsAdapter");
                                    throw null;
                                }
                                currentBinding.rvPlanets.setAdapter(planetsAdapter);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource whose id was
        // tracked last.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock0ViewModel)this.viewModelLazy.getValue()).stop();
    }
}
