/*
 * Draws the Clock2Digital clock into static bitmaps on Clock2DigitalWidget and sends the result to
 * every widget of a component, with a tap opening WidgetConfig2DigitalActivity. Unlike the analog
 * widgets, clearing and hand drawing happen only inside the minute-change branch, and no overlay
 * step exists. Between minute changes each run therefore resends the same image. invoke builds a
 * fresh instance through create and runs invokeSuspend synchronously.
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
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.braneza.widgets.Clock2DigitalWidget;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;
import utils.ScreenUtils;

// Redraws the Clock2Digital widget bitmap and pushes it to every widget of the component.
public final class Clock2DigitalWidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * The widget ids are fetched from this component each run, so newly placed widgets are picked
     * up on the next run.
     */
    public final ComponentName componentName;
    public final Clock2DigitalWidget widget;


    public Clock2DigitalWidgetUpdate(Clock2DigitalWidget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        // The 2 is the lambda arity, one for each argument of invoke.
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.componentName = componentName;
    }


    @Override
    public Continuation create(Object o, Continuation continuation) {
        // The ignored first argument aside, this copies the captured fields into an instance tied
        // to the new continuation.
        return new Clock2DigitalWidgetUpdate(this.widget, this.context, this.appWidgetManager, this.componentName, continuation);
    }

    /**
     * Runs the whole update synchronously on a fresh instance and returns Unit.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        ((Clock2DigitalWidgetUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object o) {

        final Context context = this.context;
        try {
            // Bitmap size is fixed by the first run; later runs reuse those bitmaps whatever size
            // is returned.
            final int size = ScreenUtils.getWidgetSize(context);

            if (Clock2DigitalWidget.faceBitmap == null) {
                Clock2DigitalWidget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                Clock2DigitalWidget.widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // Created together with faceBitmap under one null check, so the canvas always
                // targets the current widgetBitmap.
                Clock2DigitalWidget.widgetCanvas = new Canvas(Clock2DigitalWidget.widgetBitmap);
            }

            final Calendar now = Calendar.getInstance();
            // Update clock face each minute; the widget bitmap is only redrawn then
            if (now.get(Calendar.MINUTE) != Clock2DigitalWidget.lastMinute) {
                // For example, with lastMinute 29, a run at 7:30 stores 30 and redraws, while
                // another run at 7:30 goes straight to the update loop. Only the minute is
                // compared, so the hour has no effect.
                Clock2DigitalWidget.lastMinute = now.get(Calendar.MINUTE);
                CommonRepository commonRepository = widget.commonRepository;
                commonRepository.clock2DigitalDrawer.renderFace(context, Clock2DigitalWidget.faceBitmap, size);

                Bitmap bitmap = Clock2DigitalWidget.faceBitmap;
                // The bitmap must be cleared before redrawing, or the previous minute's content
                // would remain underneath.
                if (Clock2DigitalWidget.widgetBitmap != null) {
                    Clock2DigitalWidget.widgetBitmap.eraseColor(Color.TRANSPARENT); // Clear canvas bitmap
                }
                // Drawn around the face centre, which is (180, 180) for a 360-pixel face.
                if (bitmap != null) // Draw current clock face
                    widget.commonRepository.clockHands.draw(Clock2DigitalWidget.widgetCanvas, Clock2DigitalWidget.faceBitmap, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            }
        } catch (Throwable th) {
            // A drawing error is caught, so widgets still receive the last completed image.
            IntrinsicChecksKt.createFailure(th);
        }

        // Update widgets views with new bitmaps
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        final int[] ids = appWidgetManager.getAppWidgetIds(this.componentName);
        for (final int widgetId : ids) {
            try {
                Intent intent = new Intent(context, WidgetConfig2DigitalActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Using the widget id as the request code gives each widget its own PendingIntent,
                // since extras alone do not set PendingIntents apart.
                final PendingIntent configClickIntent = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock2DigitalWidget.widgetBitmap);
                views.setOnClickPendingIntent(R.id.clock, configClickIntent);
                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Throwable th) {
                // The per-widget catch lets the remaining ids update after one fails.
                IntrinsicChecksKt.createFailure(th);
            }
        }

        return Unit.INSTANCE;
    }
}
