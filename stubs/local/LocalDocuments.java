// Stands in for Firestore's LocalDocumentsView (remote documents with pending local writes applied).
package local;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import data.DocumentCache;
import model.DocKey;
import model.DocumentRecord;
import mutation.Mutation;
import mutation.MutationBatch;

public final class LocalDocuments {
    public final DocumentCache documentCache;
    private final MutationQueue mutationQueue;
    private final OverlayCache overlayCache;

    public LocalDocuments(DocumentCache documentCache, MutationQueue mutationQueue, OverlayCache overlayCache) {
        this.documentCache = documentCache;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
    }

    /** Each document's overlay becomes the last pending write on it, or none. */
    public void recalculateOverlays(Map<DocKey, DocumentRecord> documents) {
        // A later matching mutation overwrites an earlier one, unlike LocalDocumentsView, which
        // applies every pending batch and saves the combined result as one overlay.
        for (DocKey key : documents.keySet()) {
            overlayCache.remove(key);
            List<MutationBatch> pending = mutationQueue.batchesAffecting(key);
            for (MutationBatch batch : pending) {
                for (Mutation m : batch.mutations) {
                    if (m.key.equals(key)) overlayCache.saveOverlay(key, batch.batchId, m);
                }
            }
        }
    }

    public Object getDocuments(Iterable<DocKey> keys) {
        Map<DocKey, DocumentRecord> result = new LinkedHashMap<>();
        for (DocKey key : keys) {
            DocumentRecord document = documentCache.find(key);
            Mutation overlay = overlayCache.get(key);
            if (overlay != null) overlay.applyLocal(document);
            result.put(key, document);
        }
        return result;
    }
}
