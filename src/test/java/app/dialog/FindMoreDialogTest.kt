package app.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.home.data.SelectableItem
import app.remoteconfig.tasks.RemoteConfigTaskRouter
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.InstantSearchItem
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import results.InstantSearchResult

@RunWith(RobolectricTestRunner::class)
class FindMoreDialogTest {
    private lateinit var dialog: FindMoreDialog

    @Before fun showDialog() {
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        dialog = FindMoreDialog()
        dialog.showNow(activity.supportFragmentManager, "FindMoreDialog")
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out: $what")
    }

    @Suppress("UNCHECKED_CAST")
    private fun table() = runBlocking(Dispatchers.IO) {
        (AppDatabase.getInstance().appDao().getAll() as List<SelectableItem>).map { it.name to it.url }
    }

    private fun listed() = dialog.adapter.items.map { (it as SelectableItem).name to it.url }

    private fun <T : View> v(id: Int): T = dialog.requireView().findViewById<T>(id)!!

    private fun submit(name: String?, url: String) {
        if (name != null) v<EditText>(R.id.et_name).setText(name)
        v<EditText>(R.id.et_url).setText(url)
        v<View>(R.id.tv_submit).performClick()
    }

    @Test fun addEditAndRemoveChangeTheTableAndTheList() {
        v<View>(R.id.tv_add).performClick()
        submit("Web", "https://search.example/?q=\$s")
        val added = listOf("Web" to "https://search.example/?q=\$s")
        waitUntil("added") { listed() == added }
        assertEquals(added, table())
        waitUntil("published") { FindMoreDialog.results.value?.size == 1 }
        assertEquals("https://search.example/?q=\$s", (FindMoreDialog.results.value!![0] as InstantSearchResult).urlTemplate)

        RemoteConfigTaskRouter(dialog, 12, InstantSearchItem("Web")).onMenuItemClick(RoboMenuItem(R.id.edit))
        submit(null, "https://other.example/\$s")
        val edited = listOf("Web" to "https://other.example/\$s")
        waitUntil("edited") { listed() == edited }
        assertEquals(edited, table())

        RemoteConfigTaskRouter(dialog, 12, InstantSearchItem("Web")).onMenuItemClick(RoboMenuItem(R.id.remove))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("removed") { listed().isEmpty() }
        assertEquals(emptyList<Pair<String, String?>>(), table())
    }

    @Test fun aBlankUrlIsRefusedWithItsError() {
        v<View>(R.id.tv_add).performClick()
        submit("Maps", "  ")
        assertEquals("ERROR: instant search url is empty", v<EditText>(R.id.et_url).error.toString())
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<String, String?>>(), table())
    }
}
