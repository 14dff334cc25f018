// Stands in for transport-runtime's EventInternal (an event with its metadata).
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final long timestampMs;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, byte[] payload, long timestampMs, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(transportName, payload, timestampMs, metadata);
    }
}
