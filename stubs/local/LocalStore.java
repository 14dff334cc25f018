// Stands in for Firestore's LocalStore (in memory): remote documents, mutation queue, overlays, active targets.
package local;

import android.util.SparseArray;

import data.DocumentCache;

public final class LocalStore {
    public final SparseArray activeTargets = new SparseArray();
    public final MutationQueue mutationQueue = new MutationQueue();
    public final OverlayCache overlayCache = new OverlayCache();
    public final DocumentCache remoteDocuments = new DocumentCache();
    public final LocalDocuments localDocuments = new LocalDocuments(remoteDocuments, mutationQueue, overlayCache);
}
