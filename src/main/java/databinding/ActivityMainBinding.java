/*
 * Holds the main screen's views, from its buttons and clock pager to a nested toolbar binding, all
 * fixed at construction; getRoot yields the outer CoordinatorLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.prilavex.braneza.dotindicator.DotIndicator;

import binding.ViewBindingBase;

/** The views of activity_main that the main screen uses. */
public final class ActivityMainBinding implements ViewBindingBase {
    public final CoordinatorLayout rootView;
    public final MaterialButton btnMainScreenSaver;
    public final MaterialButton btnMainSetWallpaper;
    public final MaterialButton btnSettings;
    /**
     * A second CoordinatorLayout field kept apart from rootView; the constructor does not check
     * whether the two are the same view.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final DotIndicator dotsIndicator;
    public final FrameLayout frHomeBanner;
    /**
     * The toolbar's views arrive as a nested binding rather than as fields of their own, so they
     * are reached through toolbarLayout.
     */
    public final ToolbarBinding toolbarLayout;
    public final ViewPager2 vpClocks;

    /**
     * Only copies references in; btnMainScreenSaver, btnMainSetWallpaper and btnSettings are
     * neighbouring MaterialButton parameters, so a wrong order compiles and leaves the fields
     * pointing at the wrong buttons.
     */
    public ActivityMainBinding(CoordinatorLayout rootView, MaterialButton btnMainScreenSaver, MaterialButton btnMainSetWallpaper,
            MaterialButton btnSettings, CoordinatorLayout coordinatorLayout, DotIndicator dotsIndicator, FrameLayout frHomeBanner,
            ToolbarBinding toolbarLayout, ViewPager2 vpClocks) {
        this.rootView = rootView;
        this.btnMainScreenSaver = btnMainScreenSaver;
        this.btnMainSetWallpaper = btnMainSetWallpaper;
        this.btnSettings = btnSettings;
        this.coordinatorLayout = coordinatorLayout;
        this.dotsIndicator = dotsIndicator;
        this.frHomeBanner = frHomeBanner;
        this.toolbarLayout = toolbarLayout;
        this.vpClocks = vpClocks;
    }

    /**
     * Returns rootView, not coordinatorLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
