// Stands in for the Google Play services Tasks API's task implementation: completes once, runs its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskState extends Task {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A canceled or failed task throws IllegalStateException in this stub, unlike Play
            // services, which throws CancellationException or a RuntimeExecutionException wrapping
            // the failure.
            if (canceled) throw new IllegalStateException("Task is already canceled");
            if (exception != null) throw new IllegalStateException("Task failed", exception);
            return result;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public boolean setResult(Object value) {
        return finish(value, null, false);
    }

    public boolean setException(Exception e) {
        return finish(null, e, false);
    }

    public boolean cancel() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    /** Runs the listener once the task is complete: at once when it already is. */
    protected void whenComplete(Runnable listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
