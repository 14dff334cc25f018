// Stands in for Firestore's FieldTransform (a field path and the operation on it).
package transform;

import model.FieldPathRef;

public final class FieldTransformEntry {
    public final FieldPathRef fieldPath;
    public final ServerTimestampOp operation;

    public FieldTransformEntry(FieldPathRef fieldPath, ServerTimestampOp operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
