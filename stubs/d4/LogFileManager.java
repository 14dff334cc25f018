// Stands in for Crashlytics' LogFileManager (holds the current session's log store).
package d4;

public final class LogFileManager {
    public final c_2 c;

    public LogFileManager(c_2 currentLog) {
        this.c = currentLog;
    }
}
