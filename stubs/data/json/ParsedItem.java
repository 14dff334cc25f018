// Stands in for Crashlytics' Settings (the type JsonDecoder returns; nothing builds one).
package data.json;

public final class ParsedItem {
}
