/*
 * Coroutine body that renders one frame of the minimal clock and sends it to every instance of the
 * widget provider. invokeSuspend works on the bitmaps, canvas and minute held in static fields of
 * Clock8MinimalWidget, so all runs share them. It allocates the bitmaps when faceBitmap is null
 * and re-renders the face only when the minute has moved. It then clears widgetBitmap and draws
 * the hands and the optional overlay onto it through widgetCanvas, using the widget's
 * commonRepository, which must be set before the coroutine runs. A loop then sends that bitmap,
 * with a click intent to the settings activity, to each widget id.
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
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.braneza.widgets.Clock8MinimalWidget;

import utils.ScreenUtils;
import repository.CommonRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import intrinsics.IntrinsicChecksKt;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;

/**
 * Redraws the minimal clock bitmaps and pushes them to every placed widget instance.
 */
public final class Clock8MinimalWidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Captured at construction and handed unchanged to each copy made by create; widget supplies
   * commonRepository, and the other three locate the instances to update.
   */
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName thisAppWidget;
  public final Clock8MinimalWidget widget;

  public Clock8MinimalWidgetUpdate(Clock8MinimalWidget clock8MinimalWidget, Context context,
    AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
    super(2, continuation);
    this.widget = clock8MinimalWidget;
    this.context = context;
    this.appWidgetManager = appWidgetManager;
    this.thisAppWidget = componentName;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // invoke does not run this instance: create builds a fresh one bound to the given
    // continuation, and its body runs straight through with Unit as the resumed value, returning
    // Unit.INSTANCE.
    return ((Clock8MinimalWidgetUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new Clock8MinimalWidgetUpdate(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    IntrinsicChecksKt.throwOnFailure(obj);
    Clock8MinimalWidget clock8MinimalWidget = this.widget;
    Context context = this.context;
    clock8MinimalWidget.getClass();
    try {
      // Read on every run, but it only matters for allocation while faceBitmap is null, so the
      // bitmaps keep the size of their first allocation even if this value changes later.
      int widgetSize = ScreenUtils.getWidgetSize(context);
      // Only faceBitmap is tested, so the three static fields are treated as a unit: once
      // faceBitmap exists, widgetBitmap and widgetCanvas are not recreated either.
      if (Clock8MinimalWidget.faceBitmap == null) {
        // ARGB_8888 takes four bytes per pixel, so a widgetSize of 400 makes each of the two
        // bitmaps 400 × 400 × 4 = 640,000 bytes.
        Bitmap faceBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
        Clock8MinimalWidget.faceBitmap = faceBitmap;
        Bitmap widgetBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
        Clock8MinimalWidget.widgetBitmap = widgetBitmap;
        IntrinsicChecksKt.checkNotNull(widgetBitmap);
        Clock8MinimalWidget.widgetCanvas = new Canvas(widgetBitmap);
      }
      Calendar instance = Calendar.getInstance();
      // The dial is only redrawn when the minute changes
      if (instance.get(Calendar.MINUTE) != Clock8MinimalWidget.lastMinute) {
        // lastMinute is stored before renderFace runs, so if rendering throws, the face is not
        // retried until the minute changes again. Only the minute field is compared, so a run at
        // 11:15 after the last redraw at 10:15 keeps the old face.
        Clock8MinimalWidget.lastMinute = instance.get(Calendar.MINUTE);
        CommonRepository commonRepository = clock8MinimalWidget.commonRepository;
        if (commonRepository != null) {
          commonRepository.clock8MinimalDrawer.renderFace(context, Clock8MinimalWidget.faceBitmap, widgetSize);
        } else {
          IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
          throw null;
        }
      }
      Bitmap widgetBitmap = Clock8MinimalWidget.widgetBitmap;
      if (widgetBitmap != null) {
        // Clearing matters because widgetBitmap is reused across runs; otherwise the last run's
        // hands and overlay would stay under the new ones.
        widgetBitmap.eraseColor(Color.TRANSPARENT);
      }
      Bitmap faceBitmap = Clock8MinimalWidget.faceBitmap;
      if (faceBitmap != null) {
        CommonRepository commonRepository2 = clock8MinimalWidget.commonRepository;
        if (commonRepository2 != null) {
          // The last two arguments are half the face's width and height: for a 400-pixel face,
          // 200.0f and 200.0f.
          commonRepository2.clockHands.draw(Clock8MinimalWidget.widgetCanvas, Clock8MinimalWidget.faceBitmap, ((float) faceBitmap.getWidth()) / 2.0f, ((float) faceBitmap.getHeight()) / 2.0f);
        } else {
          IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
          throw null;
        }
      }
      CommonRepository commonRepository3 = clock8MinimalWidget.commonRepository;
      if (commonRepository3 == null) {
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
      } else if (commonRepository3.clockSettings.showOverlay) {
        Canvas canvas = Clock8MinimalWidget.widgetCanvas;
        if (canvas != null) {
          CommonRepository commonRepository4 = clock8MinimalWidget.commonRepository;
          if (commonRepository4 != null) {
            commonRepository4.clock8MinimalDrawer.drawOverlay(canvas, widgetSize, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
          } else {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
          }
        }
      }
    } catch (Throwable th) {
      // Any drawing failure is swallowed so the update loop below still runs, pushing whatever
      // widgetBitmap holds, possibly null if allocation failed.
      IntrinsicChecksKt.createFailure(th);
    }
    // Empty when no instance is placed, in which case the frame is still drawn but sent nowhere.
    int[] appWidgetIds = this.appWidgetManager.getAppWidgetIds(this.thisAppWidget);
    IntrinsicChecksKt.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
    // Each id has its own try, so a failure for one instance does not stop the others from
    // updating.
    for (int widgetId : appWidgetIds) {
      IntrinsicChecksKt.checkNotNullParameter(context, "context");
      try {
        Intent intent = new Intent(context, WidgetConfig8MinimalActivity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The widget id is the request code, so the ids' intents stay apart; the extra tells the settings
        // screen which instance was tapped.
        PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Only widgetBitmap is sent, since it already holds the face and hands; all instances get
        // the same image.
        remoteViews.setImageViewBitmap(R.id.clock, Clock8MinimalWidget.widgetBitmap);
        remoteViews.setOnClickPendingIntent(R.id.clock, activity);
        this.appWidgetManager.updateAppWidget(widgetId, remoteViews);
      } catch (Throwable th2) {
        IntrinsicChecksKt.createFailure(th2);
      }
    }
    return Unit.INSTANCE;
  }
}
