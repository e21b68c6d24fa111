/*
 * Draws an analog clock image for the Clock0 widget and sends it to a fixed list of widget ids,
 * and a tap on the image opens WidgetConfig0Activity for that widget. Drawing state lives in
 * static fields of Clock0Widget: the face bitmap, the widget bitmap, its canvas and the last
 * rendered minute. Every run shares and reuses that state. invokeSuspend draws first and then
 * updates the views, while invoke builds a fresh copy through create and runs it at once on the
 * calling thread.
 */
package app.widget.refresh;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.prilavex.braneza.R;
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.braneza.widgets.Clock0Widget;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;
import utils.ScreenUtils;

// Redraws the Clock0 widget bitmap and pushes it to the given widget ids.
public final class Clock0WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured inputs that create copies into each new instance; widgetIds alone decides which
     * widgets the loop below updates.
     */
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int[] widgetIds;
    public final Clock0Widget widget;


    public Clock0WidgetUpdate(Clock0Widget widget, Context context, int[] widgetIds, AppWidgetManager appWidgetManager, Continuation continuation) {
        // The 2 is the arity of this lambda, matching the two arguments of invoke: scope and
        // continuation.
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.widgetIds = widgetIds;
        this.appWidgetManager = appWidgetManager;
    }


    @Override
    public Continuation create(Object o, Continuation continuation) {
        // The first argument is ignored, so the copy differs from this instance only in its
        // continuation.
        return new Clock0WidgetUpdate(this.widget, this.context, this.widgetIds, this.appWidgetManager, continuation);
    }

    /**
     * Runs the whole update synchronously and returns Unit, because invokeSuspend never suspends
     * and always returns Unit itself.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        ((Clock0WidgetUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object o) {

        final Context context = this.context;
        try {
            // The size seen on the first run fixes both bitmaps, and later runs reuse them even if
            // getWidgetSize returns another value.
            final int size = ScreenUtils.getWidgetSize(context);

            // Only faceBitmap is tested, so widgetBitmap and widgetCanvas are created together
            // with it and stay bound to each other.
            if (Clock0Widget.faceBitmap == null) {
                Clock0Widget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                Clock0Widget.widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Clock0Widget.widgetCanvas = new Canvas(Clock0Widget.widgetBitmap);
            }

            final Calendar now = Calendar.getInstance();
            // Update clock face each minute
            if (now.get(Calendar.MINUTE) != Clock0Widget.lastMinute) {
                // The minute is stored before rendering, so a second call in the same minute skips
                // renderFace. For example, with lastMinute 41 a run at 10:42 renders and stores
                // 42. Only the minute field is compared, so a run exactly one hour later reuses
                // the old face.
                Clock0Widget.lastMinute = now.get(Calendar.MINUTE);
                CommonRepository commonRepository = widget.commonRepository;
                commonRepository.clock0Drawer.renderFace(context, Clock0Widget.faceBitmap, size);
            }
            // Clearing is needed because the hands are redrawn on every run; without it, earlier
            // hand positions would stay on the image.
            if (Clock0Widget.widgetBitmap != null) {
                Clock0Widget.widgetBitmap.eraseColor(Color.TRANSPARENT); // Clear canvas bitmap
            }
            // The hands are drawn with the face onto widgetCanvas around half the face size; a
            // 400-pixel face gives the centre (200, 200).
            Bitmap bitmap = Clock0Widget.faceBitmap;
            if (bitmap != null) // Draw current clock face
                this.widget.commonRepository.clockHands.draw(Clock0Widget.widgetCanvas, Clock0Widget.faceBitmap, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

            // The overlay comes after the hands so that it is painted on top, and only when the
            // setting is on and the canvas exists.
            if (this.widget.commonRepository.clockSettings.showOverlay && Clock0Widget.widgetCanvas != null)
                this.widget.commonRepository.clock0Drawer.drawOverlay(Clock0Widget.widgetCanvas, size, Clock0Widget.widgetCanvas.getWidth() / 2f, Clock0Widget.widgetCanvas.getHeight() / 2f);
        } catch (Throwable th) {
            // A drawing failure is caught, so the view loop still runs and sends whatever
            // widgetBitmap holds at that moment.
            IntrinsicChecksKt.createFailure(th);
        }

        // Update widgets views with new bitmaps
        for (int widgetId : this.widgetIds) {
            AppWidgetManager appWidgetManager = this.appWidgetManager;
            try {
                final Intent configIntent = new Intent(context, WidgetConfig0Activity.class);
                configIntent.setAction("widget_setting_action");
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Using widgetId as the request code keeps one PendingIntent per widget; with a
                // shared code, intents that differ only in extras would count as the same
                // PendingIntent.
                final PendingIntent configPendingIntent = PendingIntent.getActivity(context, widgetId, configIntent, ScreenUtils.getPendingIntentFlags());
                // A new RemoteViews for each widget carries the shared bitmap together with that
                // widget's own click intent.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock0Widget.widgetBitmap);
                views.setOnClickPendingIntent(R.id.clock, configPendingIntent);
                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Throwable th) {
                // A failure for one widget is caught, so the remaining ids are still updated.
                IntrinsicChecksKt.createFailure(th);
            }
        }

        return Unit.INSTANCE;
    }
}
