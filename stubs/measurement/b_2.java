// Stands in for the privacy-sandbox helper that MeasurementClient calls for the requests this
// platform wrapper does not support; each call throws, and never returns.
package measurement;

public final class b_2 {
    private b_2() {
    }

    public static void m() {
        throw new UnsupportedOperationException("deleteRegistrations is not supported");
    }

    public static void t() {
        throw new UnsupportedOperationException("registerWebSource is not supported");
    }

    public static void u() {
        throw new UnsupportedOperationException("registerWebTrigger is not supported");
    }
}
