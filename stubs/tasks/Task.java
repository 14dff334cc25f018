// Stands in for the Google Play services Tasks API's Task (success check on a finished task).
package tasks;

public abstract class Task extends TaskHandle {
    public abstract boolean isSuccessful();
}
