package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Loops frame by frame until visible becomes false.
 */
suspend fun Clock8MinimalWallpaperEngine.clock8MinimalDrawLoop() {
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

          // The shorter canvas side sets the square clock size, so a 1080x1920 canvas gives 1080.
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
            // Made on the first frame only, at that frame's size, then kept for reuse.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            service.faceMinute = -1
          }
          // Redraws the face into the bitmap only when the minute has changed since the last
          // render recorded in service.faceMinute.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            service.commonRepository.clock8MinimalDrawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Paints the background over the whole canvas, hiding what the last frame left behind.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)

          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          if (service.commonRepository.clockSettings.showOverlay) {
            service.commonRepository.clock8MinimalDrawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
          }

          // Posts the frame and releases the canvas taken by lockCanvas.
          locked = null
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }

    // Always waits between passes, even without a usable surface, so the loop does not spin.
    delayFrame()
  }
}

/** The block the engine launches: runs clock8MinimalDrawLoop on the launched coroutine. */
class Clock8MinimalDrawLoop(private val engine: Clock8MinimalWallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock8MinimalDrawLoop()
}
