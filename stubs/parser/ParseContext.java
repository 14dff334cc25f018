// Stands in for Crashlytics' CurrentTimeProvider (the clock settings are parsed against).
package parser;

public interface ParseContext {
    long getCurrentTimeMillis();
}
