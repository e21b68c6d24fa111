package app.braneza.draw

import android.graphics.Bitmap
import app.braneza.util.ScreenUtils
import java.util.Calendar

/**
 * Draws frames while visible and stops once visible is false. This variant draws no overlay.
 */
suspend fun Clock2DigitalWallpaperEngine.clock2DigitalDrawLoop() {
  while (visible) {
    val holder = getSurfaceHolder()
    if (holder != null && holder.surface != null && holder.surface.isValid) {
      try {
        var canvas = holder.lockCanvas()
        if (canvas != null) {
          val now = Calendar.getInstance()

          // The shorter side gives the square size, so 1080x1920 yields 1080.
          var size = canvas.width
          // 16:9 juste diametre petite largeur
          if (canvas.width > canvas.height) {
            size = canvas.height
          }
          val clockSize = ScreenUtils.clockSize(size, service.commonRepository.settings)

          val posx = ScreenUtils.clockX(canvas, clockSize, service.commonRepository.settings)
          val posy = ScreenUtils.clockY(canvas, clockSize, service.commonRepository.settings)

          // background
          if (background == null) {
            // Allocated once at the first frame's size and kept for later frames.
            background = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
          }

          // Re-renders only when the minute has changed from service.cachedSize, about once a
          // minute.
          if (now[Calendar.MINUTE] != service.cachedSize) {
            service.cachedSize = now[Calendar.MINUTE]
            service.commonRepository.clock2DigitalDrawer.renderBitmap(
              service.applicationContext,
              background!!,
              clockSize
            )
          }

          // Clears the previous frame across the whole canvas.
          canvas.drawColor(service.commonRepository.settings.backgroundColor)


          service.commonRepository.bitmapDrawer.draw(canvas, background!!, posx, posy)

          // Posts the frame after the bitmap is drawn, pairing with lockCanvas.
          holder.unlockCanvasAndPost(canvas)
        }
      } catch (e: Throwable) {
        // a failed frame is skipped
      }
    }

    // Waits on every pass, whether or not a frame was drawn.
    delayFrame()
  }
}
