// Stands in for Firestore's FieldValue.delete() sentinel.
package api;

public final class DeleteSentinel extends FieldSentinel {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
