/*
 * Lets the user resize and reset the position of the clock preview. The seek bar writes a clock
 * size into SettingsStore, and the reset button writes zero X and Y positions; both then reload
 * clockSettings and redraw clockView. The handlers read binding, which is set only at the end of a
 * successful onCreate, so onCreate must complete before any listener fires. The view model's
 * second is observed for this activity's lifecycle. Each onPause posts POSITION_CHANGED through
 * EventDispatcher so other listeners can pick up the stored settings.
 */
package com.prilavex.braneza.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import messaging.EventDispatcher;

import intrinsics.IntrinsicChecksKt;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.braneza.viewmodels.ChangePositionViewModel;
import com.prilavex.braneza.widget.ViewClock;

import databinding.ActivityChangePositionBinding;

import messaging.SettingChangeEvent;

import app.ui.handlers.CallbackWrapper;
import app.ui.handlers.HiltActivity;
import app.ui.handlers.CreationExtrasProvider;
import app.ui.handlers.ViewModelStoreProvider;

import reflection.ClassReferences;

import prefs.SettingsStore;

import app.util.MultiCallback;

import views.ViewFinder;

public final class ChangePositionActivity
    extends HiltActivity
    implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public ActivityChangePositionBinding binding;
    /**
     * ViewModelLazy defers creating the ChangePositionViewModel until the first getValue, so
     * constructing the activity does not touch its ViewModelStore.
     */
    public final ViewModelLazy viewModelLazy;

    public ChangePositionActivity() {
        super(0);
        viewModelLazy = new ViewModelLazy(ClassReferences.kotlinClassOf(ChangePositionViewModel.class), new ViewModelStoreProvider(this, 1), new ViewModelStoreProvider(this, 0), new CreationExtrasProvider(this, 0));
    }

    /**
     * Each call returns the instance cached by viewModelLazy, so the repeated getViewModel calls
     * below all reach the same commonRepository.
     */
    public final ChangePositionViewModel getViewModel() {
        return (ChangePositionViewModel)viewModelLazy.getValue();
    }

    @Override
    public void onClick(
        final View v) {
        // v may be null; viewId is then null and neither branch runs, but the redraw at the end
        // still happens.
        Integer viewId = v != null ? v.getId() : null;
        if(viewId != null && viewId.intValue() == com.prilavex.braneza.R.id.fbReset) {
            // X and Y are reset through separate editors. apply updates the in-memory preferences
            // at once while writing to disk in the background, so loadSettings below already reads
            // the zeros.
            final SettingsStore xStore = getViewModel().commonRepository.settingsStore;
            final SharedPreferences.Editor xEditor = xStore.preferences.edit();
            xEditor.putFloat(xStore.positionXKey, 0.0F);
            xEditor.apply();
            final SettingsStore yStore = getViewModel().commonRepository.settingsStore;
            final SharedPreferences.Editor yEditor = yStore.preferences.edit();
            yEditor.putFloat(yStore.positionYKey, 0.0F);
            yEditor.apply();
            // Reloading copies the stored values into clockSettings, which the invalidate at the
            // end draws from.
            getViewModel().commonRepository.clockSettings.loadSettings();
        }
        else if(viewId != null && viewId.intValue() == com.prilavex.braneza.R.id.fbDone) {
            // finish does not end this method, so control still reaches the redraw below for the
            // Done button too.
            finish();
        }
        final ActivityChangePositionBinding binding = this.binding;
        if(binding != null) {
            binding.clockView.invalidate();
        }
        else {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(
        final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(com.prilavex.braneza.R.layout.activity_change_position, null, false);
        // id tracks the view being checked, so the failure path at the bottom names the first view
        // whose lookup returned null.
        int id = com.prilavex.braneza.R.id.clockSizeSeekBar;
        final AppCompatSeekBar clockSizeSeekBar = (AppCompatSeekBar)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.clockSizeSeekBar);
        if(clockSizeSeekBar != null) {
            id = com.prilavex.braneza.R.id.clockView;
            final ViewClock clockView = (ViewClock)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.clockView);
            if(clockView != null) {
                id = com.prilavex.braneza.R.id.fbDone;
                final FloatingActionButton fbDone = (FloatingActionButton)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.fbDone);
                if(fbDone != null) {
                    id = com.prilavex.braneza.R.id.fbReset;
                    final FloatingActionButton fbReset = (FloatingActionButton)ViewFinder.findChildViewById(view, com.prilavex.braneza.R.id.fbReset);
                    if(fbReset != null) {
                        // The inflated root is cast to ConstraintLayout; a layout with a different
                        // root type fails here with a ClassCastException.
                        final ConstraintLayout layout = (ConstraintLayout)view;
                        this.binding = new ActivityChangePositionBinding(layout, clockSizeSeekBar, clockView, fbDone, fbReset, 2);
                        setContentView(layout);
                        final ActivityChangePositionBinding binding = this.binding;
                        if(binding == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.clockView.setImageCreated(true);
                        final ActivityChangePositionBinding binding2 = this.binding;
                        if(binding2 == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener is attached before the initial setProgress. If that call
                        // changes the progress, onProgressChanged runs with fromUser false and
                        // writes the same size back; for example, clockSize 120 sets progress 70,
                        // which is stored again as 120.
                        binding2.clockSizeSeekBar.setOnSeekBarChangeListener(this);
                        final ActivityChangePositionBinding binding3 = this.binding;
                        if(binding3 == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The progress is clockSize minus 50, the inverse of the offset applied in
                        // onProgressChanged; SeekBar clamps a result outside its range.
                        binding3.clockSizeSeekBar.setProgress(getViewModel().commonRepository.clockSettings.clockSize - 50);
                        final ActivityChangePositionBinding binding4 = this.binding;
                        if(binding4 == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.rootView.setBackgroundColor(getViewModel().commonRepository.clockSettings.backgroundColor);
                        final ActivityChangePositionBinding binding5 = this.binding;
                        if(binding5 == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The activity is the click listener for both buttons, and onClick tells
                        // them apart by view id.
                        binding5.fbReset.setOnClickListener(this);
                        final ActivityChangePositionBinding binding6 = this.binding;
                        if(binding6 == null) {
                            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.fbDone.setOnClickListener(this);
                        final ChangePositionViewModel viewModel = this.getViewModel();
                        // The observer is tied to this activity as lifecycle owner, so it stops
                        // receiving updates once the activity is destroyed.
                        final MultiCallback positionCallback = new MultiCallback(2, this);
                        final CallbackWrapper callbackWrapper = new CallbackWrapper(0, positionCallback);
                        viewModel.second.observe(this, callbackWrapper);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked id into the
        // name shown in the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The event is posted on every pause, not only after a change, including when Done
        // finishes the activity.
        EventDispatcher.getDefault().post(SettingChangeEvent.POSITION_CHANGED);
    }

    @Override
    public final void onProgressChanged(
        final SeekBar seekBar,
        final int progress,
        final boolean fromUser) {
        // fromUser is ignored, so programmatic progress changes are persisted and reloaded just
        // like drags.
        final SettingsStore settingsStore = getViewModel().commonRepository.settingsStore;
        final SharedPreferences.Editor editor = settingsStore.preferences.edit();
        // The stored size is the seek bar progress plus 50.
        editor.putInt(settingsStore.keyClockSize, progress + 50);
        editor.apply();
        getViewModel().commonRepository.clockSettings.loadSettings();
        // Without this redraw the clock keeps showing the old size until something else
        // invalidates it.
        final ActivityChangePositionBinding binding = this.binding;
        if(binding != null) {
            binding.clockView.invalidate();
        }
        else {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only onProgressChanged does any work; each step is saved as it happens rather than when the
     * drag ends.
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
