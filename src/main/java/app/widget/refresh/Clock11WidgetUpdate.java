/*
 * Produces the Clock11 clock image and pushes it to all widgets of a component, reusing bitmaps, a
 * canvas and a last-minute marker kept as static fields on Clock11Widget. Each run has two phases.
 * Drawing happens first: a new face when the minute changes, then the hands and an optional
 * overlay on a cleared copy. Publishing comes second: the current ids are fetched, and each gets a
 * RemoteViews whose tap opens WidgetConfig11Activity with that widget's id. invoke runs a fresh
 * copy from create synchronously.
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
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.braneza.widgets.Clock11Widget;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;
import utils.ScreenUtils;

// Redraws the Clock11 widget bitmap and pushes it to every widget of the component.
public final class Clock11WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * The ids to update are read from this component on each run rather than fixed when the
     * instance is built.
     */
    public final ComponentName componentName;
    public final Clock11Widget widget;


        public Clock11WidgetUpdate(Clock11Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
            // The 2 is the arity of the lambda, covering the two parameters of invoke.
            super(2, continuation);
            this.widget = widget;
            this.context = context;
            this.appWidgetManager = appWidgetManager;
            this.componentName = componentName;
        }


        @Override
        public Continuation create(Object o, Continuation continuation) {
            // Only the continuation changes; the ignored first argument and the four captured
            // fields carry over unchanged.
            return new Clock11WidgetUpdate(this.widget, this.context, this.appWidgetManager, this.componentName, continuation);
        }

        /**
         * Does the work synchronously through invokeSuspend on a new instance and always returns
         * Unit.
         */
        @Override
        public Object invoke(Object scope, Object continuation) {
            ((Clock11WidgetUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                    .invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public Object invokeSuspend(Object o) {

            final Context context = this.context;
            try {
                // Used for allocation only once; after the first run the bitmaps keep their size
                // regardless of what getWidgetSize returns.
                final int size = ScreenUtils.getWidgetSize(context);

                // The single null check on faceBitmap creates all three shared objects together,
                // so the canvas always draws into the current widgetBitmap.
                if (Clock11Widget.faceBitmap == null) {
                    Clock11Widget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                    Clock11Widget.widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Clock11Widget.widgetCanvas = new Canvas(Clock11Widget.widgetBitmap);
                }

                final Calendar now = Calendar.getInstance();
                // Update clock face each minute
                if (now.get(Calendar.MINUTE) != Clock11Widget.lastMinute) {
                    // Saving the minute before rendering makes further calls in that minute reuse
                    // the face; for example, a run at 14:07 with lastMinute 6 renders and stores
                    // 7. Because only the minute is compared, 15:07 following 14:07 directly would
                    // also reuse it.
                    Clock11Widget.lastMinute = now.get(Calendar.MINUTE);
                    CommonRepository commonRepository = widget.commonRepository;
                    commonRepository.clock11Drawer.renderFace(context, Clock11Widget.faceBitmap, size);
                }
                // The reused bitmap must be wiped each run before the hands go back on, or
                // previous hand positions would remain visible.
                if (Clock11Widget.widgetBitmap != null) {
                    Clock11Widget.widgetBitmap.eraseColor(Color.TRANSPARENT); // Clear canvas bitmap
                }
                // The hands and face are drawn around the face centre, which is (200, 200) when
                // the face is 400 pixels wide.
                Bitmap bitmap = Clock11Widget.faceBitmap;
                if (bitmap != null) // Draw current clock face
                    this.widget.commonRepository.clockHands.draw(Clock11Widget.widgetCanvas, Clock11Widget.faceBitmap, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                // The overlay is painted after the hands so it ends up on top; it needs both the
                // setting and an existing canvas.
                if (this.widget.commonRepository.clockSettings.showOverlay && Clock11Widget.widgetCanvas != null)
                    this.widget.commonRepository.clock11Drawer.drawOverlay(Clock11Widget.widgetCanvas, size, Clock11Widget.widgetCanvas.getWidth() / 2f, Clock11Widget.widgetCanvas.getHeight() / 2f);
            } catch (Throwable th) {
                // Catching here lets the widget update still run after a drawing error, sending
                // the bitmap in whatever state it is.
                IntrinsicChecksKt.createFailure(th);
            }

            // Update widgets views with new bitmaps
            AppWidgetManager appWidgetManager = this.appWidgetManager;
            // If no widget of the component exists, the array is empty and nothing is sent.
            final int[] ids = appWidgetManager.getAppWidgetIds(this.componentName);
            for (final int widgetId : ids) {
                try {
                    Intent intent = new Intent(context, WidgetConfig11Activity.class);
                    intent.setAction("widget_setting_action");
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    // The request code is the widget id, giving each widget a separate
                    // PendingIntent; intents that differ only in extras would otherwise match each
                    // other.
                    final PendingIntent configClickIntent = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                    views.setImageViewBitmap(R.id.clock, Clock11Widget.widgetBitmap);
                    views.setOnClickPendingIntent(R.id.clock, configClickIntent);
                    appWidgetManager.updateAppWidget(widgetId, views);
                } catch (Throwable th) {
                    // Per-widget catch so the rest of the ids are still updated after one failure.
                    IntrinsicChecksKt.createFailure(th);
                }
            }

            return Unit.INSTANCE;
        }
    }
