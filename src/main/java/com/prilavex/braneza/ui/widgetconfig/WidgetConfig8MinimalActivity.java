/*
 * Lets the user configure a home-screen widget driven by Clock8MinimalViewModel, using the shared
 * widget config layout. setupViews subscribes to the view model state and wires the settings, done
 * and cancel buttons to this activity. loadBannerAd starts the view model, and shows a banner only
 * when the user is not premium. onDestroy stops the view model. Only the done button sets an
 * activity result and refreshes the widgets before finishing.
 */
package com.prilavex.braneza.ui.widgetconfig;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import ui.base.HiltWidgetConfigActivity;

import binding.ViewBindingBase;

import app.util.MultiCallback;

import com.prilavex.braneza.R;
import com.prilavex.braneza.viewmodels.Clock8MinimalViewModel;

import databinding.WidgetConfigBinding;

import app.ui.handlers.CallbackWrapper;
import app.ui.handlers.CreationExtrasProvider;
import app.ui.handlers.ViewModelStoreProvider;

import reflection.ClassReferences;

import repository.CommonRepository;

import utils.ScreenUtils;

public final class WidgetConfig8MinimalActivity extends HiltWidgetConfigActivity implements View.OnClickListener {
	/**
	 * Nothing is built until the first getValue(). After that, the same instance is held in this
	 * activity's ViewModelStore and survives configuration changes.
	 */
	public final ViewModelLazy viewModel = new ViewModelLazy(ClassReferences.kotlinClassOf(Clock8MinimalViewModel.class),
			new ViewModelStoreProvider(this, 29),
			new ViewModelStoreProvider(this, 28),
			new CreationExtrasProvider(this, 14));

	public CommonRepository commonRepository;

	@Override
	public final CommonRepository getCommonRepository() {
		return this.commonRepository;
	}

	@Override
	public final void setupViews() {
		((Clock8MinimalViewModel)viewModel.getValue()).state.observe(this, new CallbackWrapper(27, new MultiCallback(28, this)));
		((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
		((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
		((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
	}

	@Override
	public final void loadBannerAd() {
		((Clock8MinimalViewModel)viewModel.getValue()).start();
		if (!this.commonRepository.premiumStatus.isPremium()) {
			this.commonRepository.adManager.showBannerIfReady(((WidgetConfigBinding) getBinding()).adContainer);
		}
	}

	@Override
	public final ViewBindingBase createBinding() {
		return WidgetConfigBinding.inflate(this.getLayoutInflater());
	}

	@Override
	public void onClick(View view) {
		// Stays null when the view is null, so a null click target reaches none of the actions
		// below.
		Integer id;
		if (view != null) {
			id = view.getId();
		} else {
			id = null;
		}

		if (id == null || id != R.id.btnSettings) {
			if (id == null || id != R.id.btnDone) {
				// Cancel only finishes, without setting a result or refreshing any widget in this
				// branch.
				if (id != null && id == R.id.btnCancel) {
					this.finish();
				}
			} else {
				// Report the configured widget id back to the widget host
				if (this.appWidgetId != null) {
					// Without RESULT_OK the host treats the configuration as
					// cancelled.
					this.setResult(RESULT_OK, (new Intent()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId));
				}

				ScreenUtils.updateWidget(this);
				this.finish();
			}
		} else {
			this.openSettings();
		}

	}

	public WidgetConfig8MinimalActivity() {
		super(10);
	}

	@Override
	public final void onDestroy() {
		// getValue() here creates the view model if it has not been requested yet, and then stops
		// it.
		super.onDestroy();
		((Clock8MinimalViewModel)viewModel.getValue()).stop();
	}
}
