package app.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.MoreAppsBinding
import app.home.data.LockedItem
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemeListRefreshTest {
    private lateinit var controller: ThemeDialogController
    private lateinit var binding: MoreAppsBinding

    @Before fun openThemes() {
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        controller = ThemeDialogController(activity, 1).apply { job = Job() }
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_more_themes, null) as LinearLayout
        binding = MoreAppsBinding(root, root.findViewById(R.id.swipe_refresh), root.findViewById(R.id.title_layout))
        binding.swipeRefresh.isRefreshing = true
    }

    private fun storedThemes() = runBlocking(Dispatchers.IO) {
        val cursor = AppDatabase.getInstance().query("SELECT json FROM theme ORDER BY json", null)
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList().also { cursor.close() }
    }

    @Test fun fetchedThemesAreStoredAndShown() {
        val themes = listOf(LockedItem("{\"a\":1}", 0, "drawable://1"), LockedItem("{\"b\":2}", 1, "drawable://2"))
        ThemeListCallback(controller, binding).invoke(themes)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.themeAdapter.items.size == 2) {
                assertEquals(listOf("{\"a\":1}", "{\"b\":2}"), storedThemes())
                assertFalse(binding.swipeRefresh.isRefreshing)
                assertEquals("Themes updated", ShadowToast.getTextOfLatestToast())
                return
            }
            Thread.sleep(10)
        }
        fail("themes not shown")
    }

    @Test fun anEmptyFetchShowsItsMessageAndStopsRefreshing() {
        ThemeListCallback(controller, binding).invoke(emptyList<LockedItem>())
        assertEquals("No themes found", ShadowToast.getTextOfLatestToast())
        assertFalse(binding.swipeRefresh.isRefreshing)
        assertEquals(emptyList<String>(), storedThemes())
    }
}
