// Stands in for the consumers Firestore's LRU collector hands to forEachTarget (kind 0) and forEachOrphanedDocument (kind 1).
package local;

import gc.LruDelegate;

public final class SequenceNumberCollector {
    private final SequenceNumberBuffer buffer;
    private final int kind;

    public SequenceNumberCollector(SequenceNumberBuffer buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    public void accept(Object item) {
        buffer.addElement(kind == 0 ? ((LruDelegate.Target) item).sequenceNumber : (Long) item);
    }
}
