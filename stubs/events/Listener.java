// Stands in for Firestore's EventListener.
package events;

public interface Listener {
    void onEvent(Event event);
}
