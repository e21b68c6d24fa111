/*
 * Draws the clock on every display frame from a coroutine. The face is rebuilt into backBitmap
 * only when the minute changes. Every pass clears frontBitmap, draws with backBitmap onto the
 * model's canvas at the computed offsets, adds the hours overlay when showHours is set, and posts
 * frontBitmap. The bitmaps, canvas and lastMinute belong to the view model, and they are touched
 * only while holding its lock.
 */
package app.clock.draw

import com.prilavex.braneza.viewmodels.Clock7ViewModel
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive
import java.util.Calendar

class Clock7Renderer(private val model: Clock7ViewModel) : suspend (CoroutineScope) -> Unit {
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
                    model.canvas?.let { canvas ->
                        val repository = model.commonRepository
                        val settings = repository.clockSettings
                        val faceSize = ScreenUtils.faceSize(model.clockSize, settings)
                        val offsetX = ScreenUtils.offsetX(canvas, faceSize, settings)
                        val offsetY = ScreenUtils.offsetY(canvas, faceSize, settings)
                        // For example, if lastMinute is 19 at 6:20, the face is rebuilt and 20 is
                        // stored, and later frames in that minute reuse backBitmap.
                        val minute = cal.get(Calendar.MINUTE)
                        val drawer = repository.clock7Drawer
                        if (minute != model.lastMinute) {
                            model.lastMinute = minute
                            drawer.renderFace(model.getApplication(), model.backBitmap, faceSize)
                        }

                        // The bitmap is cleared on every frame, because the canvas is drawn again
                        // on each pass even when the face was not rebuilt.
                        model.frontBitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
                        repository.clockHands.draw(canvas, model.backBitmap, offsetX, offsetY)
                        // The overlay comes after the backBitmap draw, so it lands on top of it.
                        if (settings.showHours) {
                            drawer.drawOverlay(canvas, faceSize, offsetX, offsetY)
                        }

                        model.mutableState.postValue(model.frontBitmap)
                    }
                }
            }
            // Suspension is not allowed inside synchronized, so the wait for the next frame
            // happens here.
            awaitFrame()
        }
    }
}
