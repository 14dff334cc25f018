// Stands in for gRPC's CallOptions (per-call deadline and authority).
package storage;

public final class FolderDao {
    public final long deadlineMillis;
    public final String authority;

    public FolderDao(long deadlineMillis, String authority) {
        this.deadlineMillis = deadlineMillis;
        this.authority = authority;
    }
}
