// Stands in for Firestore's RemoteDocumentCache (in memory).
package data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import model.DocKey;
import model.DocumentRecord;
import model.Version;

public final class DocumentCache {
    private final Map<DocKey, DocumentRecord> documents = new HashMap<>();
    private final Map<DocKey, Version> readTimes = new HashMap<>();

    /** A copy of the stored document, or an invalid document at version 0 when there is none. */
    public DocumentRecord find(DocKey key) {
        DocumentRecord stored = documents.get(key);
        return stored == null ? DocumentRecord.invalid(key) : stored.copy();
    }

    public void add(DocumentRecord document, Version readTime) {
        com.bumptech.glide.d_2.l(!readTime.equals(Version.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        documents.put(document.key, document.copy());
        // Firestore's in-memory cache stores the read time on the cached document copy; this stub
        // keeps it in a separate map, which readTime returns.
        readTimes.put(document.key, readTime);
    }

    public Version readTime(DocKey key) {
        return readTimes.get(key);
    }

    public Map<DocKey, DocumentRecord> getAll(Iterable<DocKey> keys) {
        Map<DocKey, DocumentRecord> result = new LinkedHashMap<>();
        for (DocKey key : keys) result.put(key, find(key));
        return result;
    }
}
