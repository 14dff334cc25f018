// Stands in for gRPC's SharedResourceHolder: one reference-counted instance per key.
package channel;

import java.util.IdentityHashMap;
import java.util.Map;

public final class SharedResourceCache {
    private static final Map<SharedResourceKey, Object[]> instances = new IdentityHashMap<>();

    private SharedResourceCache() {
    }

    /** Creates the instance on first use; every get needs a matching release. */
    public static synchronized Object get(SharedResourceKey key) {
        Object[] entry = instances.get(key);
        if (entry == null) {
            entry = new Object[]{key.create(), 0};
            instances.put(key, entry);
        }
        entry[1] = (Integer) entry[1] + 1;
        return entry[0];
    }

    /** Closes the instance when its last user releases it. */
    public static synchronized void release(SharedResourceKey key, Object instance) {
        Object[] entry = instances.get(key);
        if (entry == null) throw new IllegalArgumentException("No cached instance found for " + key);
        if (entry[0] != instance) throw new IllegalArgumentException("Releasing the wrong instance");
        int count = (Integer) entry[1] - 1;
        if (count > 0) {
            entry[1] = count;
            return;
        }
        instances.remove(key);
        key.close(instance);
    }
}
