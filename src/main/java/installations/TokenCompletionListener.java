package installations;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task with the entry's identifier once registration reaches a settled state:
 * unregistered, registered or register error.
 */
public final class TokenCompletionListener implements StateListener {
    public final TaskCompletionSource taskCompletionSource;

    public TokenCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean onStateReceived(p8.a_2 entry) {
        p8.c_2 state = entry.b;
        // Any other state leaves the listener waiting; returning false keeps it registered for
        // later states.
        if (!(state == p8.c_2.UNREGISTERED) && !(state == p8.c_2.REGISTERED) && !(state == p8.c_2.REGISTER_ERROR)) {
            return false;
        }
        this.taskCompletionSource.d(entry.a);
        return true;
    }

    @Override
    public final boolean onException(Exception exc) {
        return false;
    }
}
