package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Repeats drawing while the wallpaper is visible and returns once visible is false.
 */
suspend fun Clock11WallpaperEngine.clock11DrawLoop() {
    while (visible) {
        val holder = getSurfaceHolder()
         // Draws only when a holder exists and its surface is valid. Otherwise the pass just
         // waits.
         if (holder != null && holder.surface != null && holder.surface.isValid) {
            // A frame that fails after lockCanvas still posts its canvas back, in finally.
            var locked: Canvas? = null
            try {
                var canvas = holder.lockCanvas()
                locked = canvas
                if (canvas != null) {
                    val now = Calendar.getInstance()

                    // Width and height are compared so the square uses the shorter one. For
                    // example, 1920x1080 becomes 1080.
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
                      // Allocated only once, at the size of the first drawn frame.
                      background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    }


                    // The marker is shared by the service's engines, but each renders its own bitmap: one
                    // that has not rendered this minute since the service's last reset clears it for itself.
                    if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
                     service.faceMinute = -1
                    }
                    // A minute change against service.faceMinute triggers the single per-minute
                    // render. Other frames reuse the bitmap.
                    if (now[Calendar.MINUTE] != service.faceMinute) {
                     service.faceMinute = now[Calendar.MINUTE]
                     renderedMinute = now[Calendar.MINUTE]
                     renderedResets = service.resets
                     service.commonRepository.clock11Drawer.renderFace(
                       service.applicationContext,
                       background!!,
                       clockSize
                     )
                    }


                    // Clears the entire canvas so regions outside the clock do not keep stale
                    // pixels.
                    canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)


                    service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)


                    if (service.commonRepository.clockSettings.showOverlay) {
                      service.commonRepository.clock11Drawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
                    }

                    // Hands the frame back to the surface. It must follow every successful
                    // lockCanvas.
                    locked = null
                    holder.unlockCanvasAndPost(canvas)
                }
            } catch (e: Throwable) {
                // a failed frame is skipped
            } finally {
              if (locked != null) holder.unlockCanvasAndPost(locked)
            }
        }

        // Runs on every pass, including passes with no surface, to pace the loop.
        delayFrame()
    }
}

/** The block the engine launches: runs clock11DrawLoop on the launched coroutine. */
class Clock11DrawLoop(private val engine: Clock11WallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock11DrawLoop()
}
