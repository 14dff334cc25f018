/*
 * Handles taps on the console text-size row. Each tap shows the new size, saves it under
 * console_text_size and posts a ConsoleTextSizeEvent for subscribers to apply.
 */
package config;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.prefs.PreferenceStore;
import aris.hacker.launcher.view.ConfigDialog;
import event.ConsoleTextSizeEvent;

/** The console text size row: each click steps to the next size (10..20, then back to 10). */
public final class FontSizeClickListener implements View.OnClickListener {
    public final ConfigDialog dialog;
    public final TextView sizeView;
    public int textSize;

    public FontSizeClickListener(ConfigDialog dialog, TextView sizeView, int textSize) {
        this.dialog = dialog;
        this.sizeView = sizeView;
        this.textSize = textSize;
    }

    @Override
    public void onClick(View view) {
        // At 20 or above it wraps to 10: 19 goes to 20 and 20 goes to 10; a start below 10 climbs
        // by one until it reaches the range.
        textSize = textSize >= 20 ? 10 : textSize + 1;
        sizeView.setText(String.valueOf(textSize));
        PreferenceStore.getPreferences().edit().putInt("console_text_size", textSize).apply();
        EventBus.getDefault().post(new ConsoleTextSizeEvent(textSize));
    }
}
