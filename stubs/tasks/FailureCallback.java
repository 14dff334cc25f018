// Stands in for the Google Play services Tasks API's OnFailureListener.
package tasks;

public interface FailureCallback {
    void onFailure(Exception exception);
}
