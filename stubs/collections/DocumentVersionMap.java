// Stands in for Firestore's DocumentVersionMap (document key -> committed version).
package collections;

import java.util.HashMap;
import java.util.Map;

import model.DocKey;
import model.Version;

public final class DocumentVersionMap {
    private final Map<DocKey, Version> versions = new HashMap<>();

    /**
     * Changes this map and returns it, whereas Firestore's immutable version map returns a new map
     * on insert.
     */
    public DocumentVersionMap put(DocKey key, Version version) {
        versions.put(key, version);
        return this;
    }

    public Object get(DocKey key) {
        return versions.get(key);
    }
}
