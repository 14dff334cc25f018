/*
 * Drives the find-more dialog from the home screen. Entries added, edited and removed through its
 * form must match both the adapter's list and the database table. A new entry must also appear as
 * a home search result that opens its URL with the typed query put in place of $s. Before each
 * test the dialog is opened by searching "maps" and clicking the find-more result, and the
 * fragment is then looked up by its tag.
 */
package app.dialog

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.home.data.SelectableItem
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.pick
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The find-more dialog as the search's "Find more" result opens it. */
@RunWith(RobolectricTestRunner::class)
class FindMoreDialogTest {
    /**
     * The home screen is reset before it starts, so no entries from an earlier test remain.
     */
    private val home = run { HomeScreen.reset(); HomeScreen.start() }
    private lateinit var dialog: FindMoreDialog

    @Before fun open() {
        home.type("maps")
        home.click(HomeScreen.app.getString(R.string.btn_find_more))
        dialog = home.activity.supportFragmentManager.findFragmentByTag("FindMoreDialog") as FindMoreDialog
    }

    @After fun tearDown() = home.close()

    @Suppress("UNCHECKED_CAST")
    private fun table() = runBlocking(Dispatchers.IO) {
        (AppDatabase.getInstance().appDao().getAll() as List<SelectableItem>).map { it.name to it.url }
    }

    private fun listed() = dialog.adapter.items.map { (it as SelectableItem).name to it.url }

    private fun <T : View> v(id: Int): T = dialog.requireView().findViewById<T>(id)!!

    /**
     * A null name leaves the name field untouched, which the edit step relies on to keep the
     * existing name.
     */
    private fun submit(name: String?, url: String) {
        if (name != null) v<EditText>(R.id.et_name).setText(name)
        v<EditText>(R.id.et_url).setText(url)
        v<View>(R.id.tv_submit).performClick()
    }

    @Test fun addEditAndRemoveChangeTheTableTheListAndTheSearchResults() {
        v<View>(R.id.tv_add).performClick()
        // The backslash stops Kotlin from interpolating, so the stored url holds a literal $s
        // placeholder.
        submit("Web", "https://search.example/?q=\$s")
        val added = listOf("Web" to "https://search.example/?q=\$s")
        // The list and the table update asynchronously, so the list is polled before the table is
        // read.
        waitFor { listed() == added }
        assertEquals(added, table())
        // A new entry is selected, so the home search offers it and opens it with the query put in.
        waitFor { home.activity.extraResults.isNotEmpty() }
        home.type("maps")
        home.click("Web")
        // $s was replaced by the typed query, so ?q=$s became ?q=maps.
        assertEquals(Uri.parse("https://search.example/?q=maps"), shadowOf(home.activity).nextStartedActivity.data)

        val list = v<RecyclerView>(R.id.recycler_view)
        HomeScreen.row(list, 0).performLongClick()
        pick("Edit")
        submit(null, "https://other.example/\$s")
        val edited = listOf("Web" to "https://other.example/\$s")
        waitFor { listed() == edited }
        assertEquals(edited, table())

        HomeScreen.row(list, 0).performLongClick()
        // Remove asks for confirmation first. The positive button of the latest dialog confirms
        // it, and only then does the entry go.
        pick("Remove")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { listed().isEmpty() }
        assertEquals(emptyList<Pair<String, String?>>(), table())
    }

    @Test fun aBlankUrlIsRefusedWithItsError() {
        v<View>(R.id.tv_add).performClick()
        submit("Maps", "  ")
        // A url of only spaces counts as empty, and the error is set on the url field itself.
        assertEquals("ERROR: instant search url is empty", v<EditText>(R.id.et_url).error.toString())
        // Pending work runs first, so an empty table shows that nothing was stored, not that the
        // store has yet to happen.
        HomeScreen.idle()
        assertEquals(emptyList<Pair<String, String?>>(), table())
    }
}
