// Stands in for Crashlytics' Settings (parsed cached settings and when they expire).
package data.json;

public final class ParsedItem {
    public final long expiresAtMillis;
    public final int cacheDurationSeconds;

    public ParsedItem(long expiresAtMillis, int cacheDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.cacheDurationSeconds = cacheDurationSeconds;
    }
}
