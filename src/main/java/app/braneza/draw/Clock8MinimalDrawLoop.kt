package app.braneza.draw

import android.graphics.Bitmap
import app.braneza.util.ScreenUtils
import java.util.Calendar

/**
 * Loops frame by frame until visible becomes false.
 */
suspend fun Clock8Surface.clock8MinimalDrawLoop() {
  while (visible) {
    val holder = getSurfaceHolder()
    if (holder != null && holder.surface != null && holder.surface.isValid) {
      try {
        var canvas = holder.lockCanvas()
        if (canvas != null) {
          val now = Calendar.getInstance()

          // The shorter canvas side sets the square clock size, so a 1080x1920 canvas gives 1080.
          var size = canvas.width
          // 16:9 juste diametre petite largeur
          if (canvas.width > canvas.height) {
            size = canvas.height
          }
          val clockSize = ScreenUtils.clockSize(size, service.commonRepository.settings)

          val posx = ScreenUtils.clockX(canvas, clockSize, service.commonRepository.settings)
          val posy = ScreenUtils.clockY(canvas, clockSize, service.commonRepository.settings)

          // fond
          if (background == null) {
            // Made on the first frame only, at that frame's size, then kept for reuse.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // Redraws the face into the bitmap only when the minute has changed since the last
          // render recorded in service.cachedSize.
          if (now[Calendar.MINUTE] != service.cachedSize) {
            service.cachedSize = now[Calendar.MINUTE]
            service.commonRepository.clock8MinimalDrawer.renderBitmap(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Paints the background over the whole canvas, hiding what the last frame left behind.
          canvas.drawColor(service.commonRepository.settings.backgroundColor)

          service.commonRepository.bitmapDrawer.draw(canvas, background!!, posx, posy)

          if (service.commonRepository.settings.showOverlay) {
            service.commonRepository.clock8MinimalDrawer.drawOverlay(canvas, clockSize, posx, posy)
          }

          // Posts the frame and releases the canvas taken by lockCanvas.
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      }
    }

    // Always waits between passes, even without a usable surface, so the loop does not spin.
    delayFrame()
  }
}
