/*
 * Draws one Clock6 frame into bitmaps held in static fields of Clock6Widget and pushes it to every
 * placed widget of componentName. invokeSuspend creates the shared bitmaps on first use and
 * re-renders the face through clock6Drawer only when the minute changes. It then clears the widget
 * bitmap and paints the hands and, if enabled, the overlay. Last, it builds one RemoteViews per
 * widget id, each with a tap that opens WidgetConfig6Activity for that id.
 */
package app.widget.refresh;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.braneza.widgets.Clock6Widget;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;
import utils.ScreenUtils;

// Redraws the Clock6 widget bitmap and pushes it to every widget of the component.
public final class Clock6WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final ComponentName componentName;
    public final Clock6Widget widget;


    /**
     * Arity 2 fits invoke(scope, continuation). create hands these four values to each copy
     * unchanged, so every copy serves the same widget and component.
     */
    public Clock6WidgetUpdate(Clock6Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.componentName = componentName;
    }


    @Override
    public Continuation create(Object o, Continuation continuation) {
        return new Clock6WidgetUpdate(this.widget, this.context, this.appWidgetManager, this.componentName, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((Clock6WidgetUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object o) {

        final Context context = this.context;
        try {
            // Side in pixels of both square bitmaps, and the size the face is rendered at.
            final int size = ScreenUtils.getWidgetSize(context);

            // Face bitmap, widget bitmap and canvas are created together only while faceBitmap is
            // null, at this call's size; later calls reuse them unchanged.
            if (Clock6Widget.faceBitmap == null) {
                Clock6Widget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                Clock6Widget.widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Clock6Widget.widgetCanvas = new Canvas(Clock6Widget.widgetBitmap);
            }

            final Calendar now = Calendar.getInstance();
            // Update clock face each minute
            if (now.get(Calendar.MINUTE) != Clock6Widget.lastMinute) {
                // Set before rendering, so a throwing renderFace is not retried until the minute
                // changes. Example: lastMinute 29 at 08:30 renders and stores 30; a call at
                // 08:30:50 keeps that face.
                Clock6Widget.lastMinute = now.get(Calendar.MINUTE);
                CommonRepository commonRepository = widget.commonRepository;
                commonRepository.clock6Drawer.renderFace(context, Clock6Widget.faceBitmap, size);
            }
            if (Clock6Widget.widgetBitmap != null) {
                // Hands are drawn anew on every call, so without this erase the old hand positions
                // would remain under the new ones.
                Clock6Widget.widgetBitmap.eraseColor(Color.TRANSPARENT); // Clear canvas bitmap
            }
            Bitmap bitmap = Clock6Widget.faceBitmap;
            // The centre is taken from the face bitmap; a 300-pixel face gives 150, 150.
            if (bitmap != null) // Draw current clock face
                this.widget.commonRepository.clockHands.draw(Clock6Widget.widgetCanvas, Clock6Widget.faceBitmap, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

            if (this.widget.commonRepository.clockSettings.showOverlay && Clock6Widget.widgetCanvas != null)
                this.widget.commonRepository.clock6Drawer.drawOverlay(Clock6Widget.widgetCanvas, size, Clock6Widget.widgetCanvas.getWidth() / 2f, Clock6Widget.widgetCanvas.getHeight() / 2f);
        } catch (Throwable th) {
            // An exception from any drawing step ends this block early; the result of
            // createFailure is not kept.
            IntrinsicChecksKt.createFailure(th);
        }

        // Update widgets views with new bitmaps
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Refreshes every placed Clock6 widget found for the component. None found means nothing
        // is updated.
        final int[] ids = appWidgetManager.getAppWidgetIds(this.componentName);
        for (final int widgetId : ids) {
            try {
                Intent intent = new Intent(context, WidgetConfig6Activity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Passing the widget id as the request code gives each widget its own
                // PendingIntent, since differing extras alone do not make PendingIntents differ.
                final PendingIntent configClickIntent = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock6Widget.widgetBitmap);
                views.setOnClickPendingIntent(R.id.clock, configClickIntent);
                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Throwable th) {
                // Each id has its own try, so a throwable while updating one id is handled within
                // that iteration.
                IntrinsicChecksKt.createFailure(th);
            }
        }

        return Unit.INSTANCE;
    }
}
