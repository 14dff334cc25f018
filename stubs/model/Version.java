// Stands in for Firestore's SnapshotVersion (seconds and nanos, ordered).
package model;

public final class Version {
    public static final Version NONE = new Version(0, 0);

    public final long seconds;
    public final int nanos;

    /**
     * There is no range check on nanos, unlike Firestore's Timestamp, which rejects values outside
     * 0 to 999,999,999.
     */
    public Version(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public int compareWith(Version other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareWith((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Version(" + seconds + ", " + nanos + ")";
    }
}
