package app.clock.draw

import com.prilavex.braneza.viewmodels.Clock10ViewModel
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive
import java.util.Calendar

/**
 * The preview of design 10: renders the face into the back bitmap once a minute, and on every
 * frame composes it with the second hand into the front bitmap and publishes that.
 */
class Clock10Task(private val model: Clock10ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.render()

    suspend fun CoroutineScope.render() {
        while (isActive) {
            // Under the model's lock, so stop() never recycles the bitmaps mid-frame
            synchronized(model) {
                // A failing frame is dropped so the loop keeps running
                runCatching {
                    // With no canvas the frame is skipped, but the loop still waits for the next
                    // display frame.
                    model.canvas?.let { canvas ->
                        val repository = model.commonRepository
                        val settings = repository.clockSettings
                        val faceSize = ScreenUtils.faceSize(model.clockSize, settings)
                        val offsetX = ScreenUtils.offsetX(canvas, faceSize, settings)
                        val offsetY = ScreenUtils.offsetY(canvas, faceSize, settings)
                        val minute = Calendar.getInstance().get(Calendar.MINUTE)
                        // The face is redrawn only when the minute changes, so the costly face
                        // render runs about once a minute and not on every frame.
                        if (minute != model.lastMinute) {
                            model.lastMinute = minute
                            repository.clock10Drawer.renderFace(model.getApplication(), model.backBitmap, faceSize)
                        }
                        // Clearing before drawing the hand keeps the previous frame's hand from
                        // showing through.
                        model.frontBitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
                        repository.clockHands.draw(canvas, model.backBitmap, offsetX, offsetY)
                        if (settings.showOverlay) {
                            repository.clock10Drawer.drawOverlay(canvas, faceSize, offsetX, offsetY)
                        }
                        // Posted, as this runs off the main thread
                        model.mutableState.postValue(model.frontBitmap)
                    }
                }
            }
            // Waits outside the lock, so stop() can take it between frames.
            awaitFrame()
        }
    }
}
