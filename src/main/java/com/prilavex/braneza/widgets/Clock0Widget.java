package com.prilavex.braneza.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.widget.refresh.HiltClockWidget;
import app.widget.refresh.Clock0WidgetUpdate;
import coroutines.CoroutineDispatchers;
import intrinsics.IntrinsicChecksKt;
import repository.CommonRepository;

/**
 * The home-screen widget of clock design 0. Each update (Clock0WidgetUpdate) draws the face and
 * pushes it to every placed Clock0Widget; a tap opens WidgetConfig0Activity for that widget's id.
 */
public final class Clock0Widget extends HiltClockWidget {
    /** The face, rendered once a minute; shared by every Clock0Widget. */
    public static Bitmap faceBitmap;
    /** The image the widgets show: the face composed with the per-frame overlay. */
    public static Bitmap widgetBitmap;
    /**
     * Static like the bitmaps, so it is shared by every Clock0Widget and kept between updates
     * while the process lives.
     */
    public static Canvas widgetCanvas;
    /** The minute the face was last rendered in; -1 matches none, so the first update renders. */
    public static int lastMinute = -1;

    public CommonRepository commonRepository;

    public Clock0Widget() {
        // Each widget class passes its own number here; the twelve use 0 to 11.
        super(0);
    }

    /** Draws and pushes off the main thread, on the default dispatcher. */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids come from the manager for this provider, not from appWidgetIds. Every placed
        // Clock0Widget is redrawn even when the system names only some. Each call makes a new
        // scope and keeps the job in update.
        update = IntrinsicChecksKt.launch(IntrinsicChecksKt.createScope(CoroutineDispatchers.defaultDispatcher), null,
                new Clock0WidgetUpdate(this, context, appWidgetManager.getAppWidgetIds(new ComponentName(context, Clock0Widget.class)),
                        appWidgetManager, null), 1);
    }
}
