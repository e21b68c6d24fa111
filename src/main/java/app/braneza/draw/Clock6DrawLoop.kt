package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

/**
 * Keeps drawing frames until visible is false.
 */
suspend fun Clock6WallpaperEngine.clock6DrawLoop() {
  // visible is read again on each pass, so the loop stops after the current frame once an engine
  // callback clears it.
  while (visible) {
    val holder = getSurfaceHolder()
    // Between surface destruction and creation there is no valid surface, and the pass then only
    // waits.
    if (holder != null && holder.surface != null && holder.surface.isValid) {
      // A frame that fails after lockCanvas still posts its canvas back, in finally.
      var locked: Canvas? = null
      try {
        var canvas = holder.lockCanvas()
        locked = canvas
        if (canvas != null) {
          // A single Calendar read per frame keeps every minute check below on the same instant.
          val now = Calendar.getInstance()

          // Chooses the shorter canvas side so the clock stays square. For example, 1920x1080
          // gives 1080.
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
            // Only the first frame allocates this bitmap, at its size, and all later frames reuse
            // it.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            // -1 matches no Calendar minute (0 to 59), so the check below renders this engine's
            // bitmap on this frame.
            service.faceMinute = -1
          }
          // Triggers a fresh render once per new minute, tracked in service.faceMinute, rather
          // than on every frame.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            // background is non-null here because it was created above on this frame if it was
            // missing.
            service.commonRepository.clock6Drawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Covers the whole canvas with the background color before the clock is drawn.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)

          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          if (service.commonRepository.clockSettings.showOverlay) {
            service.commonRepository.clock6Drawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
          }

          // Posts the frame and releases the canvas that lockCanvas returned.
          locked = null
          // locked is cleared first so that finally does not post the same canvas a second time.
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }

    // Runs on every pass so the loop never spins when drawing is skipped.
    delayFrame()
  }
}

/** The block the engine launches: runs clock6DrawLoop on the launched coroutine. */
class Clock6DrawLoop(private val engine: Clock6WallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock6DrawLoop()
}
