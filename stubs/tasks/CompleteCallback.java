// Stands in for the Google Play services Tasks API's OnCompleteListener used by the coroutine await bridge.
package tasks;

public interface CompleteCallback {
    void onComplete(TaskHandle task);
}
