// Stands in for Firestore's FieldValue (a sentinel placed in user data).
package api;

public abstract class FieldSentinel {
    /** The public method that made the sentinel, for error messages. */
    public abstract String methodName();
}
