// Stands in for Crashlytics' CrashlyticsController: its event logger, crash handler and session log.
package c4;

import d4.LogFileManager;

public final class o_2 {
    public final EventLogger k;
    public final t_2 n_3;
    public final LogFileManager i_2;

    public o_2(EventLogger eventLogger, t_2 crashHandler, LogFileManager logFileManager) {
        this.k = eventLogger;
        this.n_3 = crashHandler;
        this.i_2 = logFileManager;
    }
}
