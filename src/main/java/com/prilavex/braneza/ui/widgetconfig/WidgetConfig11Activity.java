/*
 * Runs a home-screen widget configuration screen backed by Clock11ViewModel, which is created
 * lazily, observed in setupViews, started in loadBannerAd and stopped in onDestroy. One click
 * handler serves all three buttons: settings opens the settings screen, done returns the widget id
 * and refreshes the widget, and cancel just finishes. The banner ad loads only for users who are
 * not premium.
 */
package com.prilavex.braneza.ui.widgetconfig;

import binding.ViewBindingBase;

import reflection.ClassReferences;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.braneza.R;
import com.prilavex.braneza.viewmodels.Clock11ViewModel;

import utils.ScreenUtils;

import databinding.WidgetConfigBinding;

import repository.CommonRepository;

import app.ui.handlers.CreationExtrasProvider;
import app.ui.handlers.ViewModelStoreProvider;
import app.ui.handlers.CallbackWrapper;

import ui.base.HiltWidgetConfigActivity;

import intrinsics.IntrinsicChecksKt;

import app.util.MultiCallback;

public final class WidgetConfig11Activity extends HiltWidgetConfigActivity implements View.OnClickListener {
    public CommonRepository commonRepository;
    public final ViewModelLazy viewModel;

    public WidgetConfig11Activity() {
        super(2);
        ViewModelStoreProvider factoryProducer = new ViewModelStoreProvider(this, 12);
        // store producer, factory producer and extras producer for the view model
        this.viewModel = new ViewModelLazy(ClassReferences.kotlinClassOf(Clock11ViewModel.class), new ViewModelStoreProvider(this, 13), factoryProducer, new CreationExtrasProvider(this, 6));
    }

    /**
     * Returns the repository once it has been assigned; reading it before assignment throws, and
     * the trailing throw only gives the compiler an end to the method.
     */
    @Override
    public final CommonRepository getCommonRepository() {
        CommonRepository repository = this.commonRepository;
        if (repository != null) {
            return repository;
        }
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    /**
     * Relies on createBinding having supplied a WidgetConfigBinding, since each button lookup
     * casts getBinding to that type.
     */
    @Override
    public final void setupViews() {
        Clock11ViewModel viewModel = (Clock11ViewModel) this.viewModel.getValue();
        MultiCallback callback = new MultiCallback(20, this);
        CallbackWrapper observer = new CallbackWrapper(19, callback);
        // The activity is passed as the lifecycle owner of the state subscription.
        viewModel.state.observe(this, observer);
        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    /**
     * Starts the view model before any ad work; the matching stop call is in onDestroy.
     */
    @Override
    public final void loadBannerAd() {
        ((Clock11ViewModel) this.viewModel.getValue()).start();
        if (!getCommonRepository().premium.isPremium()) {
            getCommonRepository().adManager.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public final ViewBindingBase createBinding() {
        return WidgetConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id == null || id.intValue() != R.id.btnSettings) {
            if (id == null || id.intValue() != R.id.btnDone) {
                if (id != null && id.intValue() == R.id.btnCancel) {
                    finish();
                }
            } else {
                // With no widget id this branch sets no result, so the activity's earlier result
                // stands, canceled by default; the widget is still refreshed.
                if (this.appWidgetId != null) {
                    Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId);
                    setResult(RESULT_OK, resultValue);
                }
                ScreenUtils.updateWidget(this);
                finish();
            }
        } else {
            openSettings();
        }
    }

    /**
     * getValue creates the view model here if it was never requested, so stop always has an
     * instance to act on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((Clock11ViewModel) this.viewModel.getValue()).stop();
    }
}
