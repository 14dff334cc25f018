package app.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main menu as the console's sideways fling opens it on the home screen. */
@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    private val rows = listOf("Calendar", "Notification logger", "App lock", "SSH client", "VNC viewer", "Web console",
        "Toolbox", "Utilities", "More", "Feedback")
    private val home = run { HomeScreen.reset(); HomeScreen.start() }

    @After fun tearDown() = home.close()

    private fun menu() = home.activity.supportFragmentManager.findFragmentByTag("main_menu")

    /** Flings the console sideways and returns the menu's rows, top to bottom ("-" for a divider row). */
    private fun open(): RecyclerView {
        val console = home.binding.layoutConsole.rvConsole
        listOf(MotionEvent.ACTION_DOWN to 800f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) -> console.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, x, 300f, 0)) }
        waitFor { menu() != null }
        val list = menu()!!.requireView().findViewById<RecyclerView>(R.id.buttons_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() ?: "-" }

    @Test fun rowsInOrderFeedbackMailsAndTheDefaultLauncherRowOnlyWhenAnotherAppIsHome() {
        var list = open()
        val asDefault = titles(list)
        assertEquals(listOf("-") + rows.take(3) + "-" + rows.subList(3, 6) + "-" + rows.subList(6, 8) + "-" +
            rows.subList(8, 10) + "-" + listOf("Settings", "About"), asDefault)
        list.getChildAt(asDefault.indexOf("Feedback")).performClick()
        val mail = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        home.activity.onBackPressed()
        waitFor { menu() == null }

        val pm = shadowOf(HomeScreen.app.packageManager)
        val other = ComponentName("com.example.home", "com.example.home.Main")
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); priority = 1000
        })
        list = open()
        assertEquals(asDefault.dropLast(2) + listOf("Set as default launcher", "Settings", "About"), titles(list))
    }
}
