// Stands in for the Google Play services Tasks API's Continuation (Task.continueWith).
package tasks;

public interface Continuation {
    Object then(Task task);
}
