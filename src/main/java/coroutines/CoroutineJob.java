package coroutines;

import kotlinx.coroutines.Job;

/** The app's handle on a launched coroutine: the kotlinx.coroutines Job that launch returned. */
public final class CoroutineJob {
    public final Job job;

    public CoroutineJob(Job job) {
        // Cancelling this job cancels the launched coroutine and its children.
        this.job = job;
    }
}
