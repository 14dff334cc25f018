// Stands in for the Google Play services Tasks API's task (addOnCompleteListener with an executor).
package h3;

import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.ResultHandler;

public class n_2 extends PendingTask {
    public n_2 c(final Executor executor, final ResultHandler listener) {
        whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }
}
