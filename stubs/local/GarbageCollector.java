// Stands in for Firestore's LruGarbageCollector (its parameters and delegate).
package local;

import gc.LruDelegate;
import gcconfig.GcParams;

public final class GarbageCollector {
    public final GcParams params;
    public final LruDelegate delegate;

    public GarbageCollector(GcParams params, LruDelegate delegate) {
        this.params = params;
        this.delegate = delegate;
    }
}
