// Stands in for Firestore's Query matching: documents of one collection whose fields equal the filters.
package query;

import java.util.Map;

import model.DocumentRecord;
import protovalue.ValueMessage;

public final class DocumentQuery {
    public final String collectionPath;
    public final Map<String, ValueMessage> equalityFilters;

    public DocumentQuery(String collectionPath, Map<String, ValueMessage> equalityFilters) {
        this.collectionPath = collectionPath;
        this.equalityFilters = equalityFilters;
    }

    public boolean matches(DocumentRecord document) {
        if (document.documentType != DocumentRecord.FOUND || !document.key.path.parent().equals(collectionPath)) {
            return false;
        }
        // Each filter looks up a top-level field by its exact key and compares with proto
        // equality, unlike Firestore, which resolves dotted field paths.
        for (Map.Entry<String, ValueMessage> filter : equalityFilters.entrySet()) {
            if (!filter.getValue().equals(document.data.fields.get(filter.getKey()))) return false;
        }
        return true;
    }
}
