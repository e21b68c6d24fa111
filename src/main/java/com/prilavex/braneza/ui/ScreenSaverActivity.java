/*
 * Shows a full-screen window that keeps the screen on over the lock screen, bound to a view model
 * whose frame stream is observed for the activity's lifetime. Touches feed a gesture detector for
 * double taps and a swipe check made when the finger lifts, with any swipe passed to the swipe
 * listener. It registers with the event dispatcher on create, unregisters on destroy, and finishes
 * itself when a ringing call is announced.
 */
package com.prilavex.braneza.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelLazy;

import com.prilavex.braneza.viewmodels.ScreenSaverViewModel;

import org.greenrobot.eventbus.Subscribe;

import app.ui.handlers.CallbackWrapper;
import app.ui.handlers.DoubleTapHandler;
import app.ui.handlers.GestureHandler;
import app.ui.handlers.HiltActivity;
import app.ui.handlers.CreationExtrasProvider;
import app.ui.handlers.SwipeListener;
import app.ui.handlers.ViewModelStoreProvider;
import app.util.MultiCallback;
import databinding.ScreenSaverBinding;
import messaging.SettingChangeEvent;
import messaging.EventDispatcher;
import reflection.ClassReferences;

/**
 * The screen saver: the chosen clock design, moving slowly, shown over the lock screen; a
 * sideways swipe closes it, and so does a ringing call.
 */
public final class ScreenSaverActivity extends HiltActivity {
    public static final int DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    public ScreenSaverBinding binding;
    public final ViewModelLazy viewModelLazy;
    public float downX;
    public float downY;

    public ScreenSaverActivity() {
        super(2);
        // The view model is only built on the first getViewModel call; here the lazy holder is
        // just set up.
        viewModelLazy = new ViewModelLazy(ClassReferences.kotlinClassOf(ScreenSaverViewModel.class), new ViewModelStoreProvider(this, 5),
                new ViewModelStoreProvider(this, 4), new CreationExtrasProvider(this, 2));
    }

    public final ScreenSaverViewModel getViewModel() {
        return (ScreenSaverViewModel) viewModelLazy.getValue();
    }

    public final ScreenSaverBinding getScreenSaverBinding() {
        return binding;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked and setTurnScreenOn exist from API 27; the window flag added below
        // covers older versions too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        getWindow().addFlags(DEFAULT_FLAGS | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = ScreenSaverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSlideToUnlock.setVisibility(getViewModel().commonRepository.clockSettings.hideSlideToUnlockLabel ? View.GONE : View.VISIBLE);
        GestureDetector detector = new GestureDetector(this, new GestureHandler());
        detector.setOnDoubleTapListener(new DoubleTapHandler(this));
        SwipeListener swipeListener = new SwipeListener(this);
        binding.getRoot().setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            // The press point is stored so the lift can measure the whole drag from it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The swipe threshold is a fifth of the view's width: on a 1000-pixel wide view a
                // lift 300 pixels left and 50 down gives swipe 1, while 100 right and 250 down
                // gives 4.
                int type = swipeType(event.getX() - downX, event.getY() - downY, v.getWidth() / 5f);
                if (type != 0) {
                    swipeListener.onSwipe(v, type);
                }
            }
            // Consuming every event, the down included, is what makes the rest of the gesture, up
            // included, arrive here.
            return true;
        });
        getViewModel().frame.observe(this, new CallbackWrapper(3, new MultiCallback(4, this)));
        EventDispatcher.getDefault().register(this);
    }

    /** 1 left, 2 right, 3 up, 4 down, 0 no swipe. */
    public static int swipeType(float dx, float dy, float distance) {
        // Horizontal wins when the two distances tie; a move must exceed the threshold, so a drag
        // of exactly the threshold gives 0.
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > distance) {
            return dx < 0 ? 1 : 2;
        }
        if (Math.abs(dy) > distance) {
            return dy < 0 ? 3 : 4;
        }
        return 0;
    }

    @Subscribe
    public void onSettingChangeEvent(SettingChangeEvent event) {
        if (event == SettingChangeEvent.CALL_RINGING) {
            // finish is posted to the UI thread because the event may be delivered on the thread
            // that posted it.
            runOnUiThread(this::finish);
        }
    }

    @Override
    public final void onDestroy() {
        EventDispatcher.getDefault().unregister(this);
        super.onDestroy();
    }
}
