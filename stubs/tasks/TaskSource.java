// Stands in for the Google Play services Tasks API's TaskCompletionSource.
package tasks;

public class TaskSource {
    public final PendingTask task = new h3.n_2();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
