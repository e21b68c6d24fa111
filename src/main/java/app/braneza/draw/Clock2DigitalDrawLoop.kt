package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Draws frames while visible and stops once visible is false. This variant draws no overlay.
 */
suspend fun Clock2DigitalWallpaperEngine.clock2DigitalDrawLoop() {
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

          // The shorter side gives the square size, so 1080x1920 yields 1080.
          var size = canvas.width
          // 16:9 juste diametre petite largeur
          if (canvas.width > canvas.height) {
            size = canvas.height
          }
          val clockSize = ScreenUtils.faceSize(size, service.commonRepository.clockSettings)

          val offsetX = ScreenUtils.offsetX(canvas, clockSize, service.commonRepository.clockSettings)
          val offsetY = ScreenUtils.offsetY(canvas, clockSize, service.commonRepository.clockSettings)

          // background
          if (background == null) {
            // Allocated once at the first frame's size and kept for later frames.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            service.faceMinute = -1
          }
          // Re-renders only when the minute has changed from service.faceMinute, about once a
          // minute.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            service.commonRepository.clock2DigitalDrawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Clears the previous frame across the whole canvas.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)


          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          // Posts the frame after the bitmap is drawn, pairing with lockCanvas.
          locked = null
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }

    // Waits on every pass, whether or not a frame was drawn.
    delayFrame()
  }
}

/** The block the engine launches: runs clock2DigitalDrawLoop on the launched coroutine. */
class Clock2DigitalDrawLoop(private val engine: Clock2DigitalWallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock2DigitalDrawLoop()
}
