package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Redraws one frame per pass for as long as the engine is visible. The loop exits once visible
 * turns false.
 */
suspend fun Clock0WallpaperEngine.clock0DrawLoop() {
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

          // Uses the shorter canvas side so a square clock fits in either orientation. For
          // example, 1080x1920 and 1920x1080 both give 1080.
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
            // The bitmap is made once, at the first frame's square size, and reused on later
            // frames.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            service.faceMinute = -1
          }
          // Re-renders the clock face only when the minute changes, so this runs at most once a
          // minute plus the first frame. service.faceMinute holds the last rendered minute.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            service.commonRepository.clock0Drawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Fills the whole canvas first so nothing from the previous frame shows around the
          // clock.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)

          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          if (service.commonRepository.clockSettings.showOverlay) {
            service.commonRepository.clock0Drawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
          }

          // Posts the frame. Every successful lockCanvas must reach this call.
          locked = null
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }

    // Waits on every pass, even when there is no valid surface, so the loop never spins.
    delayFrame()
  }
}

/** The block the engine launches: runs clock0DrawLoop on the launched coroutine. */
class Clock0DrawLoop(private val engine: Clock0WallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock0DrawLoop()
}
