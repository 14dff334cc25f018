// Stands in for Firestore's MutationQueue (in memory, ordered by batch id).
package local;

import com.google.protobuf.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DocKey;
import mutation.Mutation;
import mutation.MutationBatch;

import static com.bumptech.glide.d_2.l;

public final class MutationQueue {
    private final List<MutationBatch> batches = new ArrayList<>();
    private final Map<DocKey, Integer> references = new HashMap<>();
    public k_2 lastStreamToken;
    public int lastAcknowledgedBatchId = -1;

    /**
     * The batch id comes from the caller and its order is not checked in this stub, unlike
     * Firestore's mutation queue, which assigns increasing ids itself when a batch is added.
     */
    public void add(MutationBatch batch) {
        batches.add(batch);
        for (Mutation m : batch.mutations) references.merge(m.key, 1, Integer::sum);
    }

    /** Pending batches touching the key, oldest first. */
    public List<MutationBatch> batchesAffecting(DocKey key) {
        List<MutationBatch> result = new ArrayList<>();
        for (MutationBatch b : batches) if (b.keys().contains(key)) result.add(b);
        return result;
    }

    public void acknowledgeBatch(MutationBatch batch, k_2 streamToken) {
        l(!batches.isEmpty() && batches.get(0).batchId == batch.batchId, "Can only acknowledge the first batch in the mutation queue");
        lastAcknowledgedBatchId = batch.batchId;
        lastStreamToken = streamToken;
    }

    public void removeBatch(MutationBatch batch) {
        l(!batches.isEmpty() && batches.get(0).batchId == batch.batchId, "Can only remove the first entry of the mutation queue");
        batches.remove(0);
        for (Mutation m : batch.mutations) {
            references.computeIfPresent(m.key, (k, n) -> n > 1 ? n - 1 : null);
        }
    }

    public void performConsistencyCheck() {
        if (batches.isEmpty()) {
            l(references.isEmpty(), "Document leak -- detected dangling mutation references when queue is empty.");
        }
    }
}
