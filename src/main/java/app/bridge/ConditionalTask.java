package app.bridge;

import androidx.emoji2.text.o_2;

import client.ClientHandle;
import client.TaskExecutors;

import com.google.android.gms.internal.ads.j6_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import results.ResultCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ConditionalTask implements Callable {
    public final ResultCallback callback;
    public final ClientHandle client;
    public final boolean enabled;

    public ConditionalTask(boolean enabled, ClientHandle client, ResultCallback callback) {
        this.enabled = enabled;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            ClientHandle client = this.client;
            client.getClass();
            ResultCallback callback = this.callback;
            j6_2 task = new j6_2(client, 6, callback);
            ExecutorService executorService = TaskExecutors.executorService;
            TaskCompletionSource source = new TaskCompletionSource<>();
            Executor executor = client.executor;
            executor.execute(
                new o_2(
                    task, 
                    executor, 
                    source, 
                    4
                )
            );
        }
        return null;
    }
}
