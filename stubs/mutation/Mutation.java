// Stands in for Firestore's set/delete Mutation with server-timestamp transforms.
package mutation;

import java.util.Collections;
import java.util.List;

import model.DocKey;
import model.DocumentRecord;
import model.Version;
import protovalue.MapValueMessage;
import protovalue.ValueMessage;
import transform.FieldTransformEntry;

public final class Mutation {
    public final DocKey key;
    /** The document's new data; null deletes it. */
    public final MapValueMessage value;
    public final List<FieldTransformEntry> transforms;

    public Mutation(DocKey key, MapValueMessage value, List<FieldTransformEntry> transforms) {
        this.key = key;
        this.value = value;
        this.transforms = transforms == null ? Collections.emptyList() : transforms;
    }

    /** The acknowledged write: the document takes the mutation at the commit version, transforms filled in. */
    public void applyResult(DocumentRecord document, MutationResult result) {
        if (value == null) {
            document.setNoDocument(result.version);
            return;
        }
        MapValueMessage data = value;
        for (int i = 0; i < transforms.size() && i < result.transformResults.size(); i++) {
            data = withField(data, transforms.get(i).fieldPath.segments, 0, (ValueMessage) result.transformResults.get(i));
        }
        document.setFound(result.version, data);
    }

    /** The local view of a pending write: the document as it will be, at its current version. */
    public void applyLocal(DocumentRecord document) {
        Version version = document.version;
        if (value == null) {
            document.setNoDocument(version);
        } else {
            document.setFound(version, value);
        }
    }

    private static MapValueMessage withField(MapValueMessage map, List<String> path, int depth, ValueMessage leaf) {
        ValueMessage child = leaf;
        if (depth < path.size() - 1) {
            ValueMessage existing = map.fields.get(path.get(depth));
            MapValueMessage inner = existing != null && existing.kind == ValueMessage.MAP ? (MapValueMessage) existing.value : MapValueMessage.emptyInstance();
            child = (ValueMessage) ValueMessage.newBuilder().setMapValue(withField(inner, path, depth + 1, leaf)).b();
        }
        protovalue.MapValueBuilder builder = MapValueMessage.newBuilder();
        for (java.util.Map.Entry<String, ValueMessage> e : map.fields.entrySet()) builder.putField(e.getValue(), e.getKey());
        return (MapValueMessage) builder.putField(child, path.get(depth)).b();
    }
}
