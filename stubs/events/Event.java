// Stands in for an event type delivered to a Firestore event listener.
package events;

public class Event {
}
