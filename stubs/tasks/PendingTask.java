// Stands in for the Google Play services Tasks API's Task.addOnCompleteListener.
package tasks;

public class PendingTask extends TaskState {
    public PendingTask addResultHandler(final ResultHandler handler) {
        whenComplete(() -> handler.onComplete(this));
        return this;
    }
}
