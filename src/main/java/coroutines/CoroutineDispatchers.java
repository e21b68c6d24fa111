package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The kotlinx.coroutines dispatchers the app's Java code launches on. */
public final class CoroutineDispatchers {
    /**
     * The default pool suits CPU-bound work such as drawing. The IO pool below is for blocking
     * calls.
     */
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
