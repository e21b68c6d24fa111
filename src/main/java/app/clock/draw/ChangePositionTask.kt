package app.clock.draw

import com.prilavex.braneza.viewmodels.ChangePositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Calendar

/** Posts the second of the clock once a second, so the position screen's clock moves. */
class ChangePositionTask(private val model: ChangePositionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            model.mutableSecond.postValue(Calendar.getInstance().get(Calendar.SECOND))
            // This sleeps a fixed second rather than until the next tick, so the loop drifts and a
            // second is now and then skipped or repeated.
            delay(1000)
        }
    }
}
