package com.prilavex.braneza.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.widget.refresh.HiltClockWidget;
import app.widget.refresh.Clock9RomanWidgetUpdate;
import coroutines.CoroutineDispatchers;
import intrinsics.IntrinsicChecksKt;
import repository.CommonRepository;

/**
 * The home-screen widget of clock design 9Roman. Each update (Clock9RomanWidgetUpdate) draws the face
 * and pushes it to every placed Clock9RomanWidget; a tap opens WidgetConfig9RomanActivity for that
 * widget's id.
 */
public final class Clock9RomanWidget extends HiltClockWidget {
    /** The face, rendered once a minute; shared by every Clock9RomanWidget. */
    public static Bitmap faceBitmap;
    /** The image the widgets show: the face composed with the per-frame overlay. */
    public static Bitmap widgetBitmap;
    /**
     * Static like the bitmaps, so it is shared by every Clock9RomanWidget and kept between updates
     * while the process lives.
     */
    public static Canvas widgetCanvas;
    /** The minute the face was last rendered in; -1 matches none, so the first update renders. */
    public static int lastMinute = -1;

    public CommonRepository commonRepository;

    public Clock9RomanWidget() {
        // Each widget class passes its own number here; the twelve use 0 to 11.
        super(11);
    }

    /** Draws and pushes off the main thread, on the default dispatcher. */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The update gets this provider's ComponentName instead of appWidgetIds, so it can reach
        // every placed Clock9RomanWidget. Each call makes a new scope and keeps the job in update.
        update = IntrinsicChecksKt.launch(IntrinsicChecksKt.createScope(CoroutineDispatchers.defaultDispatcher), null,
                new Clock9RomanWidgetUpdate(this, context, appWidgetManager, new ComponentName(context, Clock9RomanWidget.class), null), 1);
    }
}
