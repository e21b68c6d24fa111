/*
 * Redraws the Clock10 clock image into bitmaps held statically on Clock10Widget and sends it to
 * every placed instance of the given component. invokeSuspend first renders the face when the
 * minute has changed. It then clears the widget bitmap, draws the hands and, if the setting is on,
 * an overlay. Afterwards it asks AppWidgetManager for the current ids and gives each one a
 * RemoteViews whose tap opens WidgetConfig10Activity. invoke creates a fresh instance through
 * create and runs this work straight away.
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
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.braneza.widgets.Clock10Widget;

import java.util.Calendar;

import intrinsics.IntrinsicChecksKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;
import utils.ScreenUtils;

// Redraws the Clock10 widget bitmap and pushes it to every widget of the component.
public final class Clock10WidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    /**
     * The component is looked up again on every run, so widgets added or removed since
     * construction are taken into account.
     */
    public final ComponentName componentName;
    public final Clock10Widget widget;


    public Clock10WidgetUpdate(Clock10Widget widget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        // The 2 is the lambda arity, matching the scope and continuation arguments of invoke.
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.componentName = componentName;
    }


    @Override
    public Continuation create(Object o, Continuation continuation) {
        // Copies all captured fields into a new instance; the first argument is not used.
        return new Clock10WidgetUpdate(this.widget, this.context, this.appWidgetManager, this.componentName, continuation);
    }

    /**
     * Synchronous: the new instance's invokeSuspend does all the work, and Unit is returned
     * whatever happens inside.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        ((Clock10WidgetUpdate) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object o) {

        final Context context = this.context;
        try {
            // Only the first run's size is used for allocation; later size changes do not
            // reallocate, because only a null faceBitmap triggers creation.
            final int size = ScreenUtils.getWidgetSize(context);

            if (Clock10Widget.faceBitmap == null) {
                Clock10Widget.faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

                Clock10Widget.widgetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // The canvas wraps widgetBitmap, so drawing on widgetCanvas changes the image that
                // is later sent to the widgets.
                Clock10Widget.widgetCanvas = new Canvas(Clock10Widget.widgetBitmap);
            }

            final Calendar now = Calendar.getInstance();
            // Update clock face each minute
            if (now.get(Calendar.MINUTE) != Clock10Widget.lastMinute) {
                // Recording the minute first means repeat calls within one minute skip renderFace;
                // for example, after 9:15 has rendered, another call at 9:15 draws only the hands.
                // Only the minute field is compared, so the hour plays no part.
                Clock10Widget.lastMinute = now.get(Calendar.MINUTE);
                CommonRepository commonRepository = widget.commonRepository;
                commonRepository.clock10Drawer.renderFace(context, Clock10Widget.faceBitmap, size);
            }
            // Clearing comes before the hands are drawn, otherwise older hand positions would
            // build up on the reused bitmap.
            if (Clock10Widget.widgetBitmap != null) {
                Clock10Widget.widgetBitmap.eraseColor(Color.TRANSPARENT); // Clear canvas bitmap
            }
            // The hands are centred at half the face size, so a 300-pixel face gives the centre
            // (150, 150).
            Bitmap bitmap = Clock10Widget.faceBitmap;
            if (bitmap != null) // Draw current clock face
                this.widget.commonRepository.clockHands.draw(Clock10Widget.widgetCanvas, Clock10Widget.faceBitmap, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

            // Drawn last so that it sits above the hands, and skipped when the setting is off or
            // no canvas exists.
            if (this.widget.commonRepository.clockSettings.showOverlay && Clock10Widget.widgetCanvas != null)
                this.widget.commonRepository.clock10Drawer.drawOverlay(Clock10Widget.widgetCanvas, size, Clock10Widget.widgetCanvas.getWidth() / 2f, Clock10Widget.widgetCanvas.getHeight() / 2f);
        } catch (Throwable th) {
            // Failures while drawing are caught, so the widgets below still get the bitmap as it
            // stands.
            IntrinsicChecksKt.createFailure(th);
        }

        // Update widgets views with new bitmaps
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // An empty array means no widget of this component is placed, and then the loop does
        // nothing.
        final int[] ids = appWidgetManager.getAppWidgetIds(this.componentName);
        for (final int widgetId : ids) {
            try {
                Intent intent = new Intent(context, WidgetConfig10Activity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // The request code equals the widget id, so each widget keeps its own
                // PendingIntent; extras alone would not tell them apart.
                final PendingIntent configClickIntent = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
                views.setImageViewBitmap(R.id.clock, Clock10Widget.widgetBitmap);
                views.setOnClickPendingIntent(R.id.clock, configClickIntent);
                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Throwable th) {
                // The catch is per widget, so one failed update does not stop the others.
                IntrinsicChecksKt.createFailure(th);
            }
        }

        return Unit.INSTANCE;
    }
}
