// Stands in for Firestore's LruDelegate (in memory): targets and orphaned documents with sequence numbers.
package gc;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import local.SequenceNumberCollector;
import model.DocKey;

public class LruDelegate {
    public static final class Target {
        public final int targetId;
        public final long sequenceNumber;
        public final long byteSize;

        public Target(int targetId, long sequenceNumber, long byteSize) {
            this.targetId = targetId;
            this.sequenceNumber = sequenceNumber;
            this.byteSize = byteSize;
        }
    }

    private final Map<Integer, Target> targets = new LinkedHashMap<>();
    private final Map<DocKey, long[]> orphans = new LinkedHashMap<>();

    public void addTarget(Target target) {
        targets.put(target.targetId, target);
    }

    public void addOrphanedDocument(DocKey key, long sequenceNumber, long byteSize) {
        orphans.put(key, new long[]{sequenceNumber, byteSize});
    }

    public boolean hasTarget(int targetId) {
        return targets.containsKey(targetId);
    }

    public boolean hasOrphanedDocument(DocKey key) {
        return orphans.containsKey(key);
    }

    public long getByteSize() {
        long size = 0;
        for (Target t : targets.values()) size += t.byteSize;
        for (long[] o : orphans.values()) size += o[1];
        return size;
    }

    public long getSequenceNumberCount() {
        return targets.size() + orphans.size();
    }

    public void forEachTarget(SequenceNumberCollector collector) {
        for (Target t : targets.values()) collector.accept(t);
    }

    public void forEachOrphanedDocument(SequenceNumberCollector collector) {
        for (long[] o : orphans.values()) collector.accept(o[0]);
    }

    /** Removes targets at or below the bound that no listener has active. */
    public int removeTargets(long upperBound, SparseArray activeTargets) {
        int removed = 0;
        for (Iterator<Target> it = targets.values().iterator(); it.hasNext(); ) {
            Target t = it.next();
            if (t.sequenceNumber <= upperBound && activeTargets.get(t.targetId) == null) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /**
     * Drops only this delegate's own entries, while Firestore's delegates also delete the removed
     * documents from the remote document cache.
     */
    public int removeOrphanedDocuments(long upperBound) {
        int removed = 0;
        for (Iterator<long[]> it = orphans.values().iterator(); it.hasNext(); ) {
            if (it.next()[0] <= upperBound) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }
}
