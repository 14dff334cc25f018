// Stands in for Firestore's MutationBatch (writes sent together under one batch id).
package mutation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import model.DocKey;

public final class MutationBatch {
    public final int batchId;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    public Set<DocKey> keys() {
        Set<DocKey> keys = new LinkedHashSet<>();
        for (Mutation m : mutations) keys.add(m.key);
        return keys;
    }
}
