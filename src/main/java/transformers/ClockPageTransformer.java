package transformers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** The main pager's page animation: the pages beside the current one shrink and fade. */
public final class ClockPageTransformer implements ViewPager2.PageTransformer {
    public final int variant;
    public final Object owner;

    public ClockPageTransformer(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is the page's offset in page widths, capped at 1, so pages further away look
        // like neighbours. At 0.5 the scale is 0.925, and at 1 or beyond it is 0.85.
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.15f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha falls to 0.5 one page away; 0.5 gives 0.75.
        page.setAlpha(1f - Math.min(1f, Math.abs(position)) * 0.5f);
    }
}
