/*
 * Drives the themes dialog from the home screen's Themes button. pull writes the served list into
 * a temporary folder that FirebaseFirestore.documentsDir points at, fires the SwipeRefreshLayout's
 * private refresh listener, and waits for the spinner to stop. One test follows two fetched themes
 * into the theme table and the grid, then through the ad gate onto the prompt and the keyboard.
 * The other checks the toasts for an empty fetch and a failed one.
 */
package app.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AdsUtil
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The themes list as the home screen's Themes button opens it: pull to refresh, then a theme applied. */
@RunWith(RobolectricTestRunner::class)
class ThemeListRefreshTest {
    @get:Rule val documents = TemporaryFolder()
    private val home = run { HomeScreen.reset(); HomeScreen.start() }
    private lateinit var refresh: SwipeRefreshLayout

    @After fun tearDown() = home.close()

    /**
     * Returns the sorted json values of every theme row, read on Dispatchers.IO; the sequence ends
     * when moveToNext returns false.
     */
    private fun storedThemes() = runBlocking(Dispatchers.IO) {
        val cursor = AppDatabase.getInstance().query("SELECT json FROM theme ORDER BY json", null)
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList().also { cursor.close() }
    }

    /** Serves [json] as the "themes" collection, opens the themes and pulls to refresh. */
    private fun pull(json: String?) {
        FirebaseFirestore.documentsDir = documents.root
        // With null no file is written, which is how the second test makes the fetch fail.
        if (json != null) documents.newFile("themes.json").writeText(json)
        home.click("Themes")
        refresh = ShadowDialog.getLatestDialog().findViewById(R.id.swipe_refresh)!!
        // Set first so the wait below has a change to see; the wait ends once the dialog's refresh
        // handling sets it back to false.
        refresh.isRefreshing = true
        // What the layout calls when it is pulled down.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !refresh.isRefreshing }
    }

    @Test fun fetchedThemesAreStoredAndShownAndAClickAppliesOneAfterTheAd() {
        // Escaped so that it can sit as a string inside the collection JSON below.
        val theme = """{\"theme_text_color\":\"#FF00FF00\",\"keyboard_style\":4,\"keyboard_button_color\":\"#FF0000FF\",\"keyboard_background_color\":\"#33000000\"}"""
        pull("""[{"json":"$theme","type":0,"preview":"drawable://1"},{"json":"{\"b\":2}","type":1,"preview":"drawable://2"}]""")
        assertEquals("Themes updated", ShadowToast.getTextOfLatestToast())
        assertEquals(2, storedThemes().size)
        // Kept before the click, since the ad gate then becomes the latest dialog.
        val themes = ShadowDialog.getLatestDialog()
        val grid = themes.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, grid.adapter!!.itemCount)

        HomeScreen.row(grid, 0).performClick()
        val gate = ShadowDialog.getLatestDialog()
        AdsUtil.loadRewardedAd(home.activity)
        gate.findViewById<android.view.View>(R.id.tv_watch_ad)!!.performClick()
        // 0xFF00FF00 is above Int.MAX_VALUE, so Kotlin reads it as a Long; toInt gives the signed
        // colour int that "#FF00FF00" parses to.
        waitFor { home.binding.tvPrompt.currentTextColor == 0xFF00FF00.toInt() }
        assertFalse(themes.isShowing)
        val keyboard = home.activity.getKeyboardView()!!.keyboardView!!
        assertEquals(listOf(0xFF00FF00.toInt(), 0xFF0000FF.toInt(), 0x33000000, 4),
            listOf(keyboard.textColor, keyboard.buttonColor, keyboard.backgroundColor, keyboard.keyboardStyle))
    }

    @Test fun anEmptyFetchShowsItsMessageAndAFailedOneItsError() {
        pull("[]")
        assertEquals("No themes found", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), storedThemes())
        // Dismissed so that the next click opens a new dialog for getLatestDialog to find.
        ShadowDialog.getLatestDialog().dismiss()
        documents.root.resolve("themes.json").delete()
        pull(null)
        assertEquals("Could not load the themes", ShadowToast.getTextOfLatestToast())
    }
}
