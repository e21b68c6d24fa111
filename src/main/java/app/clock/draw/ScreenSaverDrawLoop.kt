/*
 * Runs the screen saver: once a second it reads the chosen design, draws a three-quarter face
 * around a slowly drifting centre under the model's lock, and posts the buffer bitmap.
 */
package app.clock.draw

import com.prilavex.braneza.viewmodels.ScreenSaverViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import utils.ScreenUtils
import java.util.Calendar

/**
 * Draws the screen saver's frames: the chosen design, its centre drifting slowly around the
 * middle so no pixel stays lit, posted once a second.
 */
class ScreenSaverDrawLoop(private val model: ScreenSaverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var step = 0
        while (scope.isActive) {
            runCatching {
                val repository = model.commonRepository
                val store = repository.settingsStore
                // A missing key gives design 0; a stored number outside 0..11 is clamped to the
                // nearest end.
                val skin = store.preferences.getInt(store.currentScreenSaverNumberKey, 0).coerceIn(0, 11)
                val faceSize = ScreenUtils.faceSize(model.screenSize, repository.clockSettings) * 3 / 4
                // The face's edge can at most reach the screen's edge: with screenSize 1000 and
                // faceSize 600, room is 200 and the centre stays within 300..700.
                val room = (model.screenSize - faceSize) / 2f
                val angle = step * 0.01
                val centreX = model.screenSize / 2f + (room * Math.cos(angle)).toFloat()
                // The y angle runs 1.3 times faster than x, so the path is not a circle.
                val centreY = model.screenSize / 2f + (room * Math.sin(angle * 1.3)).toFloat()
                synchronized(model) {
                    ScreenSaverViewModel.drawFrame(model, Calendar.getInstance(), faceSize, centreX, centreY, skin)
                }
                model.mutableFrame.postValue(model.bufferBitmap)
            }
            // Advances even after a failed frame, which runCatching drops.
            step++
            delay(1000)
        }
    }
}
