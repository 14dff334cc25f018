// Stands in for Firestore's LruGarbageCollector.Results.
package local;

public final class GcResults {
}
