/*
 * Coroutine body that redraws the roman clock and pushes the result to every instance of its
 * widget provider. It follows the same flow as Clock8MinimalWidgetUpdate, but over the static
 * faceBitmap, widgetBitmap, widgetCanvas and lastMinute of Clock9RomanWidget, drawing through
 * clock9RomanDrawer. The face is re-rendered into faceBitmap at most once per minute value, while
 * the hands and the optional overlay are redrawn on widgetBitmap on every run. Drawing needs the
 * widget's commonRepository to be set first. Any drawing error is absorbed, and the send loop runs
 * regardless.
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
import com.prilavex.braneza.ui.widgetconfig.WidgetConfig9RomanActivity;
import com.prilavex.braneza.widgets.Clock9RomanWidget;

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
 * Redraws the roman clock bitmaps and pushes them to every placed widget instance.
 */
public final class Clock9RomanWidgetUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Kept so that create can give each new instance the same widget, context, manager and provider
   * component.
   */
  public final Context context;
  public final AppWidgetManager appWidgetManager;
  public final ComponentName thisAppWidget;
  public final Clock9RomanWidget widget;

  public Clock9RomanWidgetUpdate(Clock9RomanWidget clock9RomanWidget, Context context,
    AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
    super(2, continuation);
    this.widget = clock9RomanWidget;
    this.context = context;
    this.appWidgetManager = appWidgetManager;
    this.thisAppWidget = componentName;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // create makes a copy bound to the passed continuation; that copy's body runs to completion
    // without suspending and returns Unit.INSTANCE.
    return ((Clock9RomanWidgetUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new Clock9RomanWidgetUpdate(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    IntrinsicChecksKt.throwOnFailure(obj);
    Clock9RomanWidget clock9RomanWidget = this.widget;
    Context context = this.context;
    clock9RomanWidget.getClass();
    try {
      int widgetSize = ScreenUtils.getWidgetSize(context);
      // Allocation is keyed on faceBitmap alone; once it is set, later runs reuse all three static
      // objects at the size first read, even if getWidgetSize returns another value.
      if (Clock9RomanWidget.faceBitmap == null) {
        // Two square ARGB_8888 bitmaps at four bytes per pixel: a widgetSize of 300 costs 300 ×
        // 300 × 4 = 360,000 bytes each.
        Bitmap faceBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
        Clock9RomanWidget.faceBitmap = faceBitmap;
        Bitmap widgetBitmap = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
        Clock9RomanWidget.widgetBitmap = widgetBitmap;
        IntrinsicChecksKt.checkNotNull(widgetBitmap);
        // widgetCanvas draws straight into widgetBitmap, so the hands and overlay calls below
        // change the very image the loop sends.
        Clock9RomanWidget.widgetCanvas = new Canvas(widgetBitmap);
      }
      Calendar instance = Calendar.getInstance();
      // The dial is only redrawn when the minute changes
      if (instance.get(Calendar.MINUTE) != Clock9RomanWidget.lastMinute) {
        // Storing the minute first means a renderFace failure is not retried within that minute. A
        // run at 9:40 after a redraw at 8:40 also matches and reuses the old face.
        Clock9RomanWidget.lastMinute = instance.get(Calendar.MINUTE);
        CommonRepository commonRepository = clock9RomanWidget.commonRepository;
        if (commonRepository != null) {
          commonRepository.clock9RomanDrawer.renderFace(context, Clock9RomanWidget.faceBitmap, widgetSize);
        } else {
          // Raised inside the try, so a missing repository aborts the remaining drawing but not
          // the send loop.
          IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
          throw null;
        }
      }
      Bitmap widgetBitmap = Clock9RomanWidget.widgetBitmap;
      if (widgetBitmap != null) {
        // widgetBitmap is reused, so it is wiped to transparent before drawing, or the previous
        // hands would remain.
        widgetBitmap.eraseColor(Color.TRANSPARENT);
      }
      Bitmap faceBitmap = Clock9RomanWidget.faceBitmap;
      if (faceBitmap != null) {
        CommonRepository commonRepository2 = clock9RomanWidget.commonRepository;
        if (commonRepository2 != null) {
          // Passes half the face's width and height, e.g. 150.0f and 150.0f for a 300-pixel face,
          // together with the canvas over widgetBitmap.
          commonRepository2.clockHands.draw(Clock9RomanWidget.widgetCanvas, Clock9RomanWidget.faceBitmap, ((float) faceBitmap.getWidth()) / 2.0f, ((float) faceBitmap.getHeight()) / 2.0f);
        } else {
          IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
          throw null;
        }
      }
      CommonRepository commonRepository3 = clock9RomanWidget.commonRepository;
      if (commonRepository3 == null) {
        IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
      } else if (commonRepository3.clockSettings.showOverlay) {
        Canvas canvas = Clock9RomanWidget.widgetCanvas;
        if (canvas != null) {
          CommonRepository commonRepository4 = clock9RomanWidget.commonRepository;
          if (commonRepository4 != null) {
            // The centre comes from the canvas, which shares widgetBitmap's size, so it equals the
            // centre passed for the hands.
            commonRepository4.clock9RomanDrawer.drawOverlay(canvas, widgetSize, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
          } else {
            IntrinsicChecksKt.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
          }
        }
      }
    } catch (Throwable th) {
      // Swallowing the error lets the loop below push the current widgetBitmap anyway, which may be
      // null if creation failed.
      IntrinsicChecksKt.createFailure(th);
    }
    // Empty when no instance is placed; the frame is then drawn but sent nowhere.
    int[] appWidgetIds = this.appWidgetManager.getAppWidgetIds(this.thisAppWidget);
    IntrinsicChecksKt.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
    for (int widgetId : appWidgetIds) {
      IntrinsicChecksKt.checkNotNullParameter(context, "context");
      try {
        Intent intent = new Intent(context, WidgetConfig9RomanActivity.class);
        intent.setAction("widget_setting_action");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The widget id is the request code, so each id keeps its own pending intent and extra.
        PendingIntent activity = PendingIntent.getActivity(context, widgetId, intent, ScreenUtils.getPendingIntentFlags());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Every id receives the same shared widgetBitmap; only the click intent differs per id.
        remoteViews.setImageViewBitmap(R.id.clock, Clock9RomanWidget.widgetBitmap);
        remoteViews.setOnClickPendingIntent(R.id.clock, activity);
        this.appWidgetManager.updateAppWidget(widgetId, remoteViews);
      } catch (Throwable th2) {
        // Failures are caught per id, so the remaining instances still update.
        IntrinsicChecksKt.createFailure(th2);
      }
    }
    return Unit.INSTANCE;
  }
}
