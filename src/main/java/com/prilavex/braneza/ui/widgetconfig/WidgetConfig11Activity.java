package com.prilavex.braneza.ui.widgetconfig;

import binding.ViewBindingBase;

import reflection.ClassReferences;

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

import r9.BaseConfigActivity;

import intrinsics.IntrinsicChecksKt;

import app.util.MultiCallback;

/**
 * Configuration screen for one widget style. It wires the Settings, Done and Cancel buttons and
 * shows a banner only to non-premium users.
 */
public final class WidgetConfig11Activity extends BaseConfigActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public CommonRepository commonRepository;
    public final ViewModelLazy viewModel$delegate;

    public WidgetConfig11Activity() {
        // Each configuration screen passes its own value to the base class; this one passes 2.
        super(2);
        ViewModelStoreProvider factoryProducer = new ViewModelStoreProvider(this, 12);
        // store producer, factory producer and extras producer for the view model
        this.viewModel$delegate = new ViewModelLazy(ClassReferences.kotlinClassOf(Clock11ViewModel.class), new ViewModelStoreProvider(this, 13), factoryProducer, new CreationExtrasProvider(this, 6));
    }

    @Override
    public final CommonRepository getCommonRepository() {
        // The field must be assigned before first use. Reading it earlier throws instead of
        // returning null.
        CommonRepository commonRepository2 = this.commonRepository;
        if (commonRepository2 != null) {
            return commonRepository2;
        }
        IntrinsicChecksKt.throwUninitialized("commonRepository");
        // Never reached, because the previous call always throws.
        throw null;
    }

    @Override
    public final void setupViews() {
        Clock11ViewModel viewModel = (Clock11ViewModel) this.viewModel$delegate.getValue();
        MultiCallback callback = new MultiCallback(20, this);
        CallbackWrapper observer = new CallbackWrapper(19, callback);
        // The observer is bound to this activity's lifecycle, so updates stop when the screen goes
        // away.
        viewModel.state.observe(this, observer);
        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void loadBannerAd() {
        ((Clock11ViewModel) this.viewModel$delegate.getValue()).start();
        // The view model is started for every user; only the banner depends on premium status.
        if (!getCommonRepository().premium.isPremium()) {
            getCommonRepository().ads.loadBanner(((WidgetConfigBinding) getBinding()).adContainer);
        }
    }

    @Override
    public final ViewBindingBase createBinding() {
        return WidgetConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        // A null view becomes a null id, so the checks below fall through and nothing happens.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.btnSettings) {
            if (valueOf == null || valueOf.intValue() != R.id.btnDone) {
                if (valueOf != null && valueOf.intValue() == R.id.btnCancel) {
                    finish();
                }
            } else {
                // The OK result (-1) carrying the widget id is set only when an id is known. The
                // widget is updated and the screen closed either way.
                if (this.appWidgetId != null) {
                    Intent resultValue = new Intent().putExtra("appWidgetId", this.appWidgetId);
                    setResult(-1, resultValue);
                }
                ScreenUtils.updateWidget(this);
                finish();
            }
        } else {
            openSettings();
        }
    }

    @Override
    public final void onDestroy() {
        // This pairs with start() in loadBannerAd so the view model stops with the screen.
        super.onDestroy();
        ((Clock11ViewModel) this.viewModel$delegate.getValue()).stop();
    }
}
