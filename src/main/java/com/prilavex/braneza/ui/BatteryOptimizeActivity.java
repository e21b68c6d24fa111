/*
 * Inflates the battery-optimisation layout and confirms that each required child view is present.
 * Only then does it set the content view and wire the OK button. Pressing OK goes to
 * openBatterySettings, which launches the system screen for ignoring battery optimisations when
 * some activity can handle that intent, and then finishes this activity in either case. If a
 * required view lookup comes back null, onCreate throws a NullPointerException naming the resource
 * of the first view not found.
 */
package com.prilavex.braneza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import intrinsics.IntrinsicChecksKt;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import databinding.BatteryOptimizeBinding;

import views.ViewFinder;

public final class BatteryOptimizeActivity extends AppCompatActivity {
    public BatteryOptimizeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater()
                .inflate(com.prilavex.braneza.R.layout.activity_battery_optimization, null, false);
        // id is reassigned to each view's id before that view is looked up, so when a lookup
        // yields null the error at the bottom names exactly that view; for example, if ivCheck is
        // absent, id holds R.id.ivCheck when control falls out of the nested checks.
        int id = com.prilavex.braneza.R.id.appCompatTextView;
        // Only btnOk is kept; the other lookups just confirm the views exist, because the binding
        // takes only the root and the button.
        if ((AppCompatTextView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.appCompatTextView) != null) {
            id = com.prilavex.braneza.R.id.btnOk;
            MaterialButton btnOk = (MaterialButton) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.btnOk);
            if (btnOk != null) {
                id = com.prilavex.braneza.R.id.clStepOne;
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.clStepOne) != null) {
                    id = com.prilavex.braneza.R.id.clStepThree;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.clStepThree) != null) {
                        id = com.prilavex.braneza.R.id.clStepTwo;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.clStepTwo) != null) {
                            id = com.prilavex.braneza.R.id.ivApp;
                            if ((AppCompatImageView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.ivApp) != null) {
                                id = com.prilavex.braneza.R.id.ivCheck;
                                if ((AppCompatImageView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.ivCheck) != null) {
                                    id = com.prilavex.braneza.R.id.ivUncheck;
                                    if ((AppCompatImageView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.ivUncheck) != null) {
                                        id = com.prilavex.braneza.R.id.tvStepOne;
                                        if ((AppCompatTextView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.tvStepOne) != null) {
                                            id = com.prilavex.braneza.R.id.tvStepThree;
                                            if ((AppCompatTextView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.tvStepThree) != null) {
                                                id = com.prilavex.braneza.R.id.tvStepTwo;
                                                if ((AppCompatTextView) ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.tvStepTwo) != null) {
                                                    // The inflated root is cast to LinearLayoutCompat,
                                                    // so a layout with a different root type fails here
                                                    // with a ClassCastException.
                                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                    binding = new BatteryOptimizeBinding(root, btnOk);
                                                    setContentView(root);
                                                    // binding was assigned from a constructor call just
                                                    // above, so this null branch is not taken; if it
                                                    // were, the helper reports the uninitialised
                                                    // property and throw null raises a
                                                    // NullPointerException.
                                                    BatteryOptimizeBinding currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    currentBinding.btnOk.setOnClickListener(v -> openBatterySettings());
                                                    // Returning here skips the failure path below, which
                                                    // is reached only when a lookup returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** OK: opens the system's battery optimisation list, where the steps are taken, and closes. */
    public final void openBatterySettings() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        // resolveActivity returns null when no installed activity handles the action, and skipping
        // startActivity then avoids an ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        // finish runs whether or not the settings screen was opened, so the user leaves this
        // screen either way.
        finish();
    }
}
