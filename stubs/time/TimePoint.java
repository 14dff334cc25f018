// Stands in for Firestore's Timestamp (seconds and nanoseconds since the epoch).
package time;

import java.util.Date;

public final class TimePoint {
    public final long seconds;
    public final int nanoseconds;

    public TimePoint(Date date) {
        long millis = date.getTime();
        seconds = Math.floorDiv(millis, 1000L);
        nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }
}
