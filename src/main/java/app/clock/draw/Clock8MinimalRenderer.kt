/*
 * Draws the clock on every display frame from a coroutine. The face is rebuilt into clockBitmap
 * only when the minute changes. Every pass clears bufferBitmap, draws with clockBitmap onto
 * bufferCanvas at the computed offsets, adds the hours overlay when showHours is set, and posts
 * bufferBitmap through mutableFrame. These bitmaps, bufferCanvas and lastMinute belong to the view
 * model, and they are touched only while holding its lock.
 */
package app.clock.draw

import com.prilavex.braneza.viewmodels.Clock8MinimalViewModel
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive
import java.util.Calendar

class Clock8MinimalRenderer(private val model: Clock8MinimalViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Because the class is a suspend (CoroutineScope) -> Unit, an instance can be passed directly
     * to launch.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.render()

    suspend fun CoroutineScope.render(){
        while (isActive) {
            // Under the model's lock, so stop() never recycles the bitmaps mid-frame
            synchronized(model) {
                // A failing frame is dropped so the loop keeps running
                runCatching {
                    val cal = Calendar.getInstance()
                    model.bufferCanvas?.let { canvas ->
                        val repository = model.commonRepository
                        val settings = repository.clockSettings
                        // The face size here comes from screenSize rather than a separate clock
                        // size.
                        val faceSize = ScreenUtils.faceSize(model.screenSize, settings)

                        val offsetX = ScreenUtils.offsetX(canvas, faceSize, settings)
                        val offsetY = ScreenUtils.offsetY(canvas, faceSize, settings)
                        // For example, if lastMinute is 0 at 12:01, the face is rebuilt and 1 is
                        // stored, and later frames in that minute reuse clockBitmap.
                        val minute = cal.get(Calendar.MINUTE)
                        val drawer = repository.clock8MinimalDrawer
                        if (minute != model.lastMinute) {
                            model.lastMinute = minute
                            drawer.renderFace(model.getApplication(), model.clockBitmap, faceSize)
                        }

                        // The buffer is cleared on every frame, because bufferCanvas is drawn
                        // again on each pass even when the face was not rebuilt.
                        model.bufferBitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
                        repository.clockHands.draw(canvas, model.clockBitmap, offsetX, offsetY)
                        // The overlay comes after the clockBitmap draw, so it lands on top of it.
                        if (settings.showHours) {
                            drawer.drawOverlay(canvas, faceSize, offsetX, offsetY)
                        }

                        model.mutableFrame.postValue(model.bufferBitmap)
                    }
                }
            }
            // Suspension is not allowed inside synchronized, so the wait for the next frame
            // happens here. Cancellation then ends the loop at the isActive check.
            awaitFrame()
        }
    }
}
