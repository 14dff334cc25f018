package app.billing;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferenceStore;

/**
 * A console log message, together with whether it is shown animated.
 */
public final class ConsoleLogMessage {
    /**
     * The only mutable field. It starts false.
     */
    public boolean consumed;
    public final CharSequence text;
    public final boolean animateLogs;

    /**
     * Creates a new log message.
     * 
     * @param text The text of the message
     */
    public ConsoleLogMessage(CharSequence text) {
        // The preference is read once, at construction, and defaults to true when unset. Later
        // changes to the setting do not affect messages already created.
        boolean animateLogs = PreferenceStore.getPreferences().getBoolean("animate_console_logs", true);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.animateLogs = animateLogs;
    }
}
