/*
 * Opens the main menu on a freshly reset home screen and checks its rows. The first test checks
 * the titles and separators in order, and that Feedback starts a mailto view intent. It then
 * registers another activity with a home filter at priority 1000 and checks that a "Set as default
 * launcher" row appears. The second test opens Settings and checks that the fifth row of its list
 * brings up the ad gate.
 */
package app.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.menuTitles
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main menu as the console's sideways fling opens it on the home screen. */
@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    /**
     * These are the menu's titles without the "-" separators and without the closing Settings and
     * About rows.
     */
    private val rows = listOf("Calendar", "Notification logger", "App lock", "SSH client", "VNC viewer", "Web console",
        "Toolbox", "Utilities", "More", "Feedback")
    private val home = run { HomeScreen.reset(); HomeScreen.start() }

    @After fun tearDown() = home.close()

    @Test fun rowsInOrderFeedbackMailsAndTheDefaultLauncherRowOnlyWhenAnotherAppIsHome() {
        var list = home.openMainMenu()
        val asDefault = menuTitles(list)
        // Worked out: "-", three rows, "-", three rows, "-", two, "-", two, "-", then Settings and
        // About, 17 titles in all.
        assertEquals(listOf("-") + rows.take(3) + "-" + rows.subList(3, 6) + "-" + rows.subList(6, 8) + "-" +
            rows.subList(8, 10) + "-" + listOf("Settings", "About"), asDefault)
        // The title's index doubles as the child index, since the separators are children of the
        // list too.
        list.getChildAt(asDefault.indexOf("Feedback")).performClick()
        val mail = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        home.activity.onBackPressed()
        // The menu must be gone before it is opened again below.
        waitFor { home.mainMenu() == null }

        val pm = shadowOf(HomeScreen.app.packageManager)
        val other = ComponentName("com.example.home", "com.example.home.Main")
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); priority = 1000
        })
        list = home.openMainMenu()
        // dropLast(2) removes Settings and About, so the new row sits just before them.
        assertEquals(asDefault.dropLast(2) + listOf("Set as default launcher", "Settings", "About"), menuTitles(list))
    }

    @Test fun settingsOpensTheSettingsDialogWhosePremiumChoiceShowsTheAdGate() {
        PreferenceStore.getPreferences().edit().putInt("keyboard_style", 4).commit()
        home.clickMenuRow(home.openMainMenu(), "Settings")
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.config_recycler_view)!!
        HomeScreen.row(list, 4).performClick()
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate.isShowing)
        assertNotNull(gate.findViewById<View>(R.id.tv_watch_ad))
    }
}
