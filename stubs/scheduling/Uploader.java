// Stands in for transport-runtime's Uploader (its event store and client-health metrics counter).
package scheduling;

import eventstore.EventStore;

public final class Uploader {
    public final Object eventStore;
    public final Object metricsCounter;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
        this.metricsCounter = eventStore;
    }
}
