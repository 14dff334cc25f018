// Stands in for the Google Play services Tasks API's OnSuccessListener.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
