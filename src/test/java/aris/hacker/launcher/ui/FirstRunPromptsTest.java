/*
 * Checks the prompts HomeActivity shows on start, each driven by preference keys: the terms dialog
 * with its consent box, the collaboration dialog and SetHomePrompt. The last two keep a count of
 * showings left that is lowered each time they appear. Preferences are committed before the
 * activity is built so its startup reads them.
 */
package aris.hacker.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.SettingsDialog;
import app.prefs.PreferenceStore;
import aris.hacker.launcher.R;
import aris.hacker.launcher.view.CollaborationDialog;
import prompt.SetHomePrompt;

@RunWith(RobolectricTestRunner.class)
public class FirstRunPromptsTest {
    /**
     * Shared with the app, so flags and counters the activity writes can be read back here.
     */
    private final SharedPreferences prefs = PreferenceStore.getPreferences();

    @Test
    public void agreeIsOffUntilTheBoxIsCheckedAndAgreeingStoresTheFlag() {
        // With no terms flag stored, setup leaves the terms dialog as the latest shown.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertFalse(terms.findViewById(R.id.tv_agree).isEnabled());
        ((CheckBox) terms.findViewById(R.id.cb_consent)).setChecked(true);
        terms.findViewById(R.id.tv_agree).performClick();
        assertTrue(prefs.getBoolean("has_read_terms_of_usage", false));
        assertFalse(terms.isShowing());
        // Agreeing only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void collaborationAndSetHomePromptsCountDownTheirShowings() {
        // The terms are marked read, set-home has 0 showings left and collaboration has 1. The
        // collaboration dialog is shown on start, and its count drops from 1 to 0.
        prefs.edit().putBoolean("has_read_terms_of_usage", true).putLong("app_start_count", 10)
                .putInt("set_home_app_left_popup_times", 0).putInt("show_collaboration_app_left_popup_times", 1).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog collaboration = ShadowDialog.getLatestDialog();
        assertTrue(collaboration instanceof CollaborationDialog);
        assertEquals(0, prefs.getInt("show_collaboration_app_left_popup_times", 1));
        collaboration.findViewById(R.id.btn_okay).performClick();
        // With 0 showings left no new dialog appears, so the latest is still the one already
        // shown.
        activity.showCollaboration();
        assertSame(collaboration, ShadowDialog.getLatestDialog());

        prefs.edit().putInt("set_home_app_left_popup_times", 2).commit();
        // The set-home count is raised to 2 first; running the prompt shows a SettingsDialog and
        // lowers the count to 1.
        new SetHomePrompt(14, activity).run();
        assertEquals(1, prefs.getInt("set_home_app_left_popup_times", 2));
        SettingsDialog prompt = (SettingsDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_set_home_ok).performClick();
        // Idling runs the work posted by the OK click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
