package app.braneza.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import utils.ScreenUtils

suspend fun Clock10WallpaperEngine.clock10DrawLoop() {
  // Draws frames under this engine's monitor while visible.
  while (visible) {
    // the frame is drawn while holding the engine's lock
    synchronized(this) {
        // Visibility can change while the thread waits for the lock, so it is checked again before
        // drawing.
        if (!visible) return@synchronized
        
        val holder = getSurfaceHolder()
    if (holder != null && holder.surface != null && holder.surface.isValid) {
      // A frame that fails after lockCanvas still posts its canvas back, in finally.
      var locked: Canvas? = null
      try {
        var canvas = holder.lockCanvas()
        locked = canvas
        if (canvas != null) {
          val now = Calendar.getInstance()

          // The square side is the shorter canvas side. For example, 1920x1080 gives 1080.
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
            // Allocated once at the first frame's size and reused afterwards.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // The marker is shared by the service's engines, but each renders its own bitmap: one
          // that has not rendered this minute since the service's last reset clears it for itself.
          if (renderedMinute != now[Calendar.MINUTE] || renderedResets != service.resets) {
            service.faceMinute = -1
          }
          // Re-renders only on a new minute compared with service.faceMinute, so most frames just
          // copy the cached bitmap.
          if (now[Calendar.MINUTE] != service.faceMinute) {
            service.faceMinute = now[Calendar.MINUTE]
            renderedMinute = now[Calendar.MINUTE]
            renderedResets = service.resets
            service.commonRepository.clock10Drawer.renderFace(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Overwrites the previous frame entirely before the clock bitmap is placed.
          canvas.drawColor(service.commonRepository.clockSettings.backgroundColor)

          service.commonRepository.clockHands.draw(canvas, background!!, offsetX, offsetY)

          if (service.commonRepository.clockSettings.showOverlay) {
            service.commonRepository.clock10Drawer.drawOverlay(canvas, clockSize, offsetX, offsetY)
          }

          // Must pair with the lockCanvas above to post the frame.
          locked = null
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      } finally {
        if (locked != null) holder.unlockCanvasAndPost(locked)
      }
    }
      }
    // Outside the synchronized block, so the lock is free during the wait. The suspend call also
    // cannot run inside the block.
    delayFrame()
  }
}

/** The block the engine launches: runs clock10DrawLoop on the launched coroutine. */
class Clock10DrawLoop(private val engine: Clock10WallpaperEngine) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = engine.clock10DrawLoop()
}
