/*
 * Draws one circle per page of the attached pager's adapter, in a centred row, with the selected
 * page in the active colour and the rest in the inactive one. setViewPager stores the pager and
 * registers a callback that records each newly selected position and redraws; onDraw reads the
 * page count afresh on every draw, and no pager or no adapter gives a count of 0, so nothing is
 * drawn.
 */
package com.prilavex.braneza.dotindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prilavex.braneza.R;

/** A row of dots, one per pager page, the current page's dot bright. */
public final class DotIndicator extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager2 viewPager;
    public int selected;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 pager) {
        this.viewPager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RecyclerView.Adapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        float radius = getHeight() / 4f;
        float step = radius * 3;
        // Dots are spaced three radii apart and the row is centred: with height 40, width 200 and
        // 3 pages, radius is 10, step 30 and start (200 - 60) / 2 = 70, so the dots sit at 70, 100
        // and 130.
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.dot_active : R.color.dot_inactive));
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
