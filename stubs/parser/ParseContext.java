// Stands in for Crashlytics' CurrentTimeProvider (the clock settings are parsed against; a type JsonDecoder takes).
package parser;

public interface ParseContext {
}
