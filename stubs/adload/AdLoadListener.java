// Stands in for Google Mobile Ads' ad-load reporting: keeps each failure's code, latency and message in memory.
package adload;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadListener {
    public final List<String> reports = new ArrayList<>();

    public synchronized void reportFailure(int errorCode, long latencyMillis) {
        reports.add("failure " + errorCode + " after " + latencyMillis + " ms");
        Log.w("Ads", reports.get(reports.size() - 1));
    }

    public synchronized void reportError(int errorCode, long latencyMillis, Object request, Object response, String message) {
        reports.add("error " + errorCode + " after " + latencyMillis + " ms: " + message);
        Log.w("Ads", reports.get(reports.size() - 1));
    }
}
