// Stands in for transport-runtime's TransportContext (backend, extras, priority).
package transport;

import priorities.Priority;

public final class EventContext {
    public final String backendName;
    public final String extras;
    public final Priority priority;

    public EventContext(String backendName, String extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public EventContext withPriority(Priority priority) {
        return new EventContext(backendName, extras, priority);
    }
}
