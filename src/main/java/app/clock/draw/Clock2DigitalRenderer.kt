/*
 * Redraws a digital clock on every display frame from a coroutine. When the minute changes, it
 * rebuilds the face into backBitmap, clears frontBitmap and draws with backBitmap onto the model's
 * canvas. Every pass then posts frontBitmap. The canvas, the bitmaps and lastMinute belong to the
 * view model, and they are used only while holding its lock.
 */
package app.clock.draw

import com.prilavex.braneza.viewmodels.Clock2DigitalViewModel
import utils.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive
import java.util.Calendar

class Clock2DigitalRenderer(private val model: Clock2DigitalViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Because the class is a suspend (CoroutineScope) -> Unit, an instance can be given directly
     * to launch, which expects the same type written with a receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.render()

    suspend fun CoroutineScope.render(){
        while (isActive) {
            // Under the model's lock, so stop() never recycles the bitmaps mid-frame
            synchronized(model) {
                // A failing frame is dropped so the loop keeps running
                runCatching {
                    // A new Calendar is made on each frame, so MINUTE reflects the current time in
                    // the default time zone.
                    val cal = Calendar.getInstance()
                    model.canvas?.let { canvas ->
                        val repository = model.commonRepository
                        val settings = repository.clockSettings
                        val faceSize = ScreenUtils.faceSize(model.clockSize, settings)
                        val offsetX = ScreenUtils.offsetX(canvas, faceSize, settings)
                        val offsetY = ScreenUtils.offsetY(canvas, faceSize, settings)
                        // For example, if lastMinute is 14 at 10:15, the face is redrawn and 15 is
                        // stored, and the other frames in that minute skip the block.
                        val minute = cal.get(Calendar.MINUTE)
                        // The face is only redrawn when the minute changes
                        if (minute != model.lastMinute) {
                            model.lastMinute = minute
                            repository.clock2DigitalDrawer.renderFace(model.getApplication(), model.backBitmap, faceSize)
                            model.frontBitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
                            repository.clockHands.draw(canvas, model.backBitmap, offsetX, offsetY)
                        }
                        model.mutableState.postValue(model.frontBitmap)
                    }
                }
            }
            // This call sits outside synchronized because Kotlin forbids a suspension point inside
            // it. It paces the loop to the display, and cancellation ends the loop at the isActive
            // check.
            awaitFrame()
        }
    }
}
