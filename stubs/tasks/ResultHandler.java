// Stands in for the Google Play services Tasks API's OnCompleteListener.
package tasks;

public interface ResultHandler {
    void onComplete(Task task);
}
