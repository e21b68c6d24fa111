package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Draws repeatedly while visible, leaving the loop when visible becomes false.
 */
suspend fun Clock9RomanWallpaperEngine.clock9RomanDrawLoop() {
    while (visible) {
        val holder = getSurfaceHolder()
        // Skips drawing, but still waits, when the holder is null or its surface is missing or
        // invalid.
        if (holder != null && holder.surface != null && holder.surface.isValid) {
            // A frame that fails after lockCanvas still posts its canvas back, in finally.
            var locked: Canvas? = null
            try {
                var canvas = holder.lockCanvas()
                locked = canvas
                if (canvas != null) {
                    val now = Calendar.getInstance()

                    // Picks the shorter side as the clock square. A 1080x1920 canvas and a
                    // 1920x1080 canvas both give 1080.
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
                        // Created lazily on the first frame at that frame's size, then reused on
                        // every later frame.
                        background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    }



                    // The marker is shared by the service's engines, but each renders its own bitmap: one
                    // that has not rendered this minute since the service's last reset clears it for itself.
                    if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
                        service.faceMinute = -1
                    }
                    // Renders the face only when the current minute differs from
                    // service.faceMinute, which then records the new minute.
                    if (now[Calendar.MINUTE] != service.faceMinute) {
                        service.faceMinute = now[Calendar.MINUTE]
                        renderedMinute = now[Calendar.MINUTE]
                        renderedResets = service.resets
                        service.commonRepository.clock9RomanDrawer.renderFace(
                            service.applicationContext,
                            background!!,
                            clockSize,
                        )
                    }


                    // Fills the canvas so the previous frame is erased before the bitmap is drawn.
                    canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)


                    service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)


                    if (service.commonRepository.clockSettings.showOverlay) {
                        service.commonRepository.clock9RomanDrawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
                    }

                    // Posts the finished frame, matching the earlier lockCanvas.
                    locked = null
                    holder.unlockCanvasAndPost(canvas)
                }
            } catch (e: Throwable) {
                // a failed frame is skipped
            } finally {
              if (locked != null) holder.unlockCanvasAndPost(locked)
            }
        }

        // Always delays before the next pass, so a missing surface does not cause a busy loop.
        delayFrame()
    }
}

/** The block the engine launches: runs clock9RomanDrawLoop on the launched coroutine. */
class Clock9RomanDrawLoop(private val engine: Clock9RomanWallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock9RomanDrawLoop()
}
