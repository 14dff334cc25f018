// Stands in for Crashlytics' CrashlyticsUncaughtExceptionHandler: its flag that a crash is being handled.
package c4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 {
    public final AtomicBoolean e = new AtomicBoolean(false);
}
