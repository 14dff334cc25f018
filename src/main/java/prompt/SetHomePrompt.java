package prompt;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.dialog.SettingsDialog;
import app.prefs.PreferenceStore;

/**
 * kind 14 (owner: the home activity): shows the "set as default home" prompt and counts one of
 * its remaining showings down. kind 15 (owner: that prompt, after it closed): opens the system's
 * default-home setting if the user said OK.
 */
public final class SetHomePrompt implements Runnable {
    public final int kind;
    public final Object owner;

    public SetHomePrompt(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 14) {
            SharedPreferences prefs = PreferenceStore.getPreferences();
            int left = prefs.getInt("set_home_app_left_popup_times", 2);
            prefs.edit().putInt("set_home_app_left_popup_times", left - 1).apply();
            new SettingsDialog((Activity) owner).show();
        } else {
            SettingsDialog dialog = (SettingsDialog) owner;
            if (dialog.confirmed) {
                dialog.getContext().startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
