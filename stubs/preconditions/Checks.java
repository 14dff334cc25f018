// Stands in for gRPC's Preconditions.checkState.
package preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
