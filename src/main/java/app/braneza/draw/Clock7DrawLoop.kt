package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Redraws one frame per pass while visible and stops as soon as visible is false.
 */
suspend fun Clock7WallpaperEngine.clock7DrawLoop() {
  while (visible) {
    val holder = getSurfaceHolder()
    if (holder != null && holder.surface != null && holder.surface.isValid) {
      // A frame that fails after lockCanvas still posts its canvas back, in finally.
      var locked: Canvas? = null
      try {
        var canvas = holder.lockCanvas()
        locked = canvas
        if (canvas != null) {
          val now = Calendar.getInstance()

          // Takes the smaller canvas side as the square size. A 1920x1080 canvas gives 1080, and
          // so does a 1080x1920 one.
          var size = canvas.width
          // 16:9 juste diametre petite largeur
          if (canvas.width > canvas.height) {
            size = canvas.height
          }
          val clockSize = ScreenUtils.faceSize(size, service.commonRepository.clockSettings)

          val offsetX = ScreenUtils.offsetX(canvas, clockSize, service.commonRepository.clockSettings)
          val offsetY = ScreenUtils.offsetY(canvas, clockSize, service.commonRepository.clockSettings)

          // fond
          if (background == null) {
            // Created only once, using the first frame's size. Later frames draw into this same
            // bitmap.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            service.faceMinute = -1
          }
          // The costly face render happens only when the minute differs from service.faceMinute,
          // so about once per minute.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            service.commonRepository.clock7Drawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Clears the full canvas to the background color before the clock bitmap is drawn over
          // it.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)

          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          if (service.commonRepository.clockSettings.showOverlay) {
            service.commonRepository.clock7Drawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
          }

          // Releases the canvas locked above and shows the frame.
          locked = null
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }

    // Runs whether or not a frame was drawn, which keeps the loop from busy-waiting.
    delayFrame()
  }
}

/** The block the engine launches: runs clock7DrawLoop on the launched coroutine. */
class Clock7DrawLoop(private val engine: Clock7WallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock7DrawLoop()
}
