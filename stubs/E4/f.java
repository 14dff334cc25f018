// Stands in for Firestore's AsyncQueue: one worker thread running queued and delayed work in order.
package E4;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class f {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "firestore-async-queue");
        t.setDaemon(true);
        return t;
    });

    public void enqueue(Runnable work) {
        executor.execute(work);
    }

    /** Runs the work after the delay unless the returned task is cancelled first. */
    public DelayedTask h(e_2 timerId, long delayMs, Runnable work) {
        DelayedTask task = new DelayedTask(timerId);
        task.future = executor.schedule(work, delayMs, TimeUnit.MILLISECONDS);
        return task;
    }
}
