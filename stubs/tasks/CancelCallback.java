// Stands in for the Google Play services Tasks API's OnCanceledListener.
package tasks;

public interface CancelCallback {
    void onCanceled();
}
