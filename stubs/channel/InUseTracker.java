// Stands in for gRPC's InUseStateAggregator: in use while any tracked object is.
package channel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class InUseTracker {
    private final Set<Object> inUse = Collections.newSetFromMap(new IdentityHashMap<>());

    public synchronized void update(Object object, boolean used) {
        if (used) {
            inUse.add(object);
        } else {
            inUse.remove(object);
        }
    }

    public synchronized boolean isInUse() {
        return !inUse.isEmpty();
    }
}
