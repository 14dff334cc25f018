// Stands in for the base of the Google Play services Tasks API's Task (an asynchronous result).
package tasks;

public abstract class TaskHandle {
    public abstract Exception getException();

    public abstract Object getResult();
}
