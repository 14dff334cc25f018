// Stands in for Crashlytics' AnalyticsEventLogger: Crashlytics events go to the Analytics stand-in.
package c4;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.q0_2;

public final class EventLogger {
    private final h0_2 analytics;

    public EventLogger(h0_2 analytics) {
        this.analytics = analytics;
    }

    /** Logs the app-exception event with the given parameters. */
    public void m(Bundle params) {
        analytics.f(new q0_2(analytics, "clx", "_ae", params, true));
    }
}
