// Stands in for Firestore's ServerTimestampOperation.
package transform;

public final class ServerTimestampOp {
    public static final ServerTimestampOp INSTANCE = new ServerTimestampOp();

    private ServerTimestampOp() {
    }
}
