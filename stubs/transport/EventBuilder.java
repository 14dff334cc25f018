// Stands in for transport-runtime's EventInternal.Builder.
package transport;

import java.util.HashMap;
import java.util.Map;

public final class EventBuilder {
    private final String transportName;
    private final byte[] payload;
    private final long timestampMs;
    private final Map<String, String> metadata;

    public EventBuilder(String transportName, byte[] payload, long timestampMs, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.timestampMs = timestampMs;
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(transportName, payload, timestampMs, metadata);
    }
}
