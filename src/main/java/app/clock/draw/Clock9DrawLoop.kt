package app.clock.draw

import com.prilavex.braneza.viewmodels.Clock9RomanViewModel
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive
import java.util.Calendar

/**
 * The preview of the Roman design: renders the face into the clock bitmap once a minute, and on
 * every frame composes it with the second hand into the buffer bitmap and publishes that.
 */
class Clock9DrawLoop(private val model: Clock9RomanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.render()

    suspend fun CoroutineScope.render() {
        while (isActive) {
            // Under the model's lock, so stop() never recycles the bitmaps mid-frame
            synchronized(model) {
                // A failing frame is dropped so the loop keeps running
                runCatching {
                    // With no buffer canvas the frame is skipped, but the loop still waits for the
                    // next display frame.
                    model.bufferCanvas?.let { canvas ->
                        val repository = model.commonRepository
                        val settings = repository.clockSettings
                        val faceSize = ScreenUtils.faceSize(model.screenSize, settings)
                        val offsetX = ScreenUtils.offsetX(canvas, faceSize, settings)
                        val offsetY = ScreenUtils.offsetY(canvas, faceSize, settings)
                        val minute = Calendar.getInstance().get(Calendar.MINUTE)
                        // The face is redrawn into the clock bitmap only when the minute changes,
                        // so the costly render runs about once a minute.
                        if (minute != model.lastMinute) {
                            model.lastMinute = minute
                            repository.clock9RomanDrawer.renderFace(model.getApplication(), model.clockBitmap, faceSize)
                        }
                        // Clearing the buffer before drawing the hand keeps the previous frame's
                        // hand from showing through.
                        model.bufferBitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
                        repository.clockHands.draw(canvas, model.clockBitmap, offsetX, offsetY)
                        if (settings.showOverlay) {
                            repository.clock9RomanDrawer.drawOverlay(canvas, faceSize, offsetX, offsetY)
                        }
                        // Posted, as this runs off the main thread
                        model.mutableFrame.postValue(model.bufferBitmap)
                    }
                }
            }
            // Waits outside the lock, so stop() can take it between frames.
            awaitFrame()
        }
    }
}
