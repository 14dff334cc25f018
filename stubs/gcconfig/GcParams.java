// Stands in for Firestore's LruGarbageCollector.Params.
package gcconfig;

public final class GcParams {
    /** -1 disables collection. */
    public final long minBytesThreshold;

    public GcParams(long minBytesThreshold) {
        this.minBytesThreshold = minBytesThreshold;
    }
}
