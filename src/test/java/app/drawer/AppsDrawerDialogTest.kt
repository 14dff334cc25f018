/*
 * Opens the apps drawer from the home screen after installing one app, then checks the list, the
 * feedback banner and a launch, in that order. Clicking the banner must start a mailto intent,
 * hide the banner and set its display count to 100 in preferences. Clicking the app's row must
 * start its Main activity and close the drawer.
 */
package app.drawer

import android.content.ComponentName
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The apps drawer as the home screen's Apps button opens it. */
@RunWith(RobolectricTestRunner::class)
class AppsDrawerDialogTest {
    @Test fun theDrawerListsTheInstalledAppsItsBannerMailsFeedbackAndAClickLaunches() {
        HomeScreen.reset()
        // Installed before the home screen starts, so the app is present by the time the drawer
        // opens.
        HomeScreen.install("com.example.notes", "Notes")
        val home = HomeScreen.start()
        home.click("Apps")
        val drawer = home.activity.supportFragmentManager.findFragmentByTag("apps_drawer") as AppsDrawerDialog
        val shown = drawer.adapter.items.map { (it as AppItem).packageName }
        assertTrue(shown.toString(), "com.example.notes" in shown)
        // The count equals AppInfoManager.appList's size, so the drawer shows every app in that
        // list, not just the one added here.
        assertEquals(AppInfoManager.appList.size, shown.size)

        val banner = drawer.requireView().findViewById<View>(R.id.fl_banner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        banner.findViewById<View>(R.id.tv_banner)!!.performClick()
        assertEquals("mailto", shadowOf(home.activity).nextStartedActivity.data!!.scheme)
        assertEquals(View.GONE, banner.visibility)
        assertEquals(100, PreferenceStore.getPreferences().getInt("displayTimes_maxDisplayBannerType1", 0))

        HomeScreen.row(drawer.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!, shown.indexOf("com.example.notes")).performClick()
        assertEquals(ComponentName("com.example.notes", "com.example.notes.Main"), shadowOf(home.activity).nextStartedActivity.component)
        // Polls, because the fragment need not be removed yet when the click returns.
        waitFor { home.activity.supportFragmentManager.findFragmentByTag("apps_drawer") == null }
        home.close()
    }
}
