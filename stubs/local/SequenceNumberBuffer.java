// Stands in for Firestore's RollingSequenceNumberBuffer: keeps the N smallest sequence numbers.
package local;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class SequenceNumberBuffer {
    /** Largest first, so the head is the biggest number kept. */
    public static final Comparator<Long> COMPARATOR = (a, b) -> b.compareTo(a);

    public int maxElements;
    public PriorityQueue<Long> queue;

    void addElement(long sequenceNumber) {
        if (queue.size() < maxElements) {
            queue.add(sequenceNumber);
        } else if (sequenceNumber < queue.peek()) {
            queue.poll();
            queue.add(sequenceNumber);
        }
    }
}
