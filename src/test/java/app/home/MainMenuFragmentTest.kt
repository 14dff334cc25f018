package app.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import aris.hacker.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    private val rows = listOf("Calendar", "Notification logger", "App lock", "SSH client", "VNC viewer", "Web console",
        "Toolbox", "Utilities", "More", "Feedback")

    /** The titles the menu shows, top to bottom ("-" for a divider row). */
    private fun shownTitles(): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MainMenuFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.buttons_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() ?: "-" }
    }

    private fun otherHomeApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val home = ComponentName("com.example.home", "com.example.home.Main")
        pm.addActivityIfNotPresent(home)
        pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); priority = 1000
        })
    }

    @Test fun rowsInOrderWithTheDefaultLauncherRowOnlyWhenAnotherAppIsHome() {
        val asDefault = shownTitles()
        assertEquals(listOf("-") + rows.take(3) + "-" + rows.subList(3, 6) + "-" + rows.subList(6, 8) + "-" +
            rows.subList(8, 10) + "-" + listOf("Settings", "About"), asDefault)
        otherHomeApp()
        val notDefault = shownTitles()
        assertEquals(asDefault.dropLast(2) + listOf("Set as default launcher", "Settings", "About"), notDefault)
    }
}
