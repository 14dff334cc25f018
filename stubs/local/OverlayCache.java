// Stands in for Firestore's DocumentOverlayCache (the pending local write per document, by batch).
package local;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import model.DocKey;
import mutation.Mutation;

public final class OverlayCache {
    private final Map<DocKey, Object[]> overlays = new HashMap<>();

    public void saveOverlay(DocKey key, int batchId, Mutation mutation) {
        overlays.put(key, new Object[]{batchId, mutation});
    }

    /**
     * Gives only the mutation and drops its batch id, unlike Firestore's overlay cache, whose
     * overlay keeps both.
     */
    public Mutation get(DocKey key) {
        Object[] overlay = overlays.get(key);
        return overlay == null ? null : (Mutation) overlay[1];
    }

    public void remove(DocKey key) {
        overlays.remove(key);
    }

    public void removeOverlays(int batchId) {
        for (Iterator<Object[]> it = overlays.values().iterator(); it.hasNext(); ) {
            if ((Integer) it.next()[0] == batchId) it.remove();
        }
    }
}
