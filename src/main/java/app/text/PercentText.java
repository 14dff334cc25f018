package app.text;

import android.widget.TextView;

/** Shows a whole-number value followed by its suffix, e.g. 42 and "%" as "42%". */
public final class PercentText {
    private PercentText() {
    }

    public static void showPercent(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }
}
