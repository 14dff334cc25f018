/*
 * Checks the folder editor reached from the home screen: creating a folder with a picked icon,
 * changing its name and icon, deleting it from its menu, and refusing a blank name. Each step
 * compares the folders stored in the database with the names the home screen shows.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.home.AllFoldersQuery
import app.home.data.HomeFolderEntity
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.pick
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The folder editor (WidgetPickerDialog mode 0) from the home screen: new folder, edit, an empty name, delete. */
@RunWith(RobolectricTestRunner::class)
class FolderEditorTest {
    private val home = run { HomeScreen.reset(); HomeScreen.start() }

    @After fun tearDown() = home.close()

    /**
     * Runs the query on the IO dispatcher and blocks until it returns.
     */
    private fun folders() = runBlocking(Dispatchers.IO) { AllFoldersQuery(AppDatabase.getInstance().themeDao()).run() }

    /** The editor the last click opened (the folder's own one is opened after its lookup). */
    private fun editor(): Dialog {
        // Waits for a dialog that is showing, because the edit path opens the editor only after
        // the folder lookup finishes.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.pickIcon(position: Int) =
        HomeScreen.row(findViewById<RecyclerView>(R.id.recycler_icons)!!, position).performClick()

    private fun Dialog.submit(name: String) {
        findViewById<EditText>(R.id.et_name)!!.setText(name)
        findViewById<View>(R.id.tv_submit)!!.performClick()
        // A blank name keeps the dialog open, so waiting for it to close would never end. Blank
        // names therefore skip the wait.
        waitFor { !isShowing || name.isBlank() }
    }

    @Test fun newFolderIsStoredWithTheChosenIconThenEditedAndDeletedFromItsMenu() {
        home.click(HomeScreen.app.getString(R.string.new_folder))
        var dialog = editor()
        dialog.pickIcon(2)
        // The name is stored trimmed, and icon position 2 is stored as ic_folder_heart.
        dialog.submit(" Games ")
        assertEquals(listOf("Games" to "ic_folder_heart"), folders().map { it.name to it.iconResName })
        waitFor { "Games" in home.homeNames() }

        home.longPress("Games")
        pick("Edit folder")
        dialog = editor()
        assertEquals("Games", dialog.findViewById<EditText>(R.id.et_name)!!.text.toString())
        dialog.pickIcon(1)
        dialog.submit("Work")
        // The edit rewrites the same row with the same id, the new name and position 1's
        // ic_folder_star.
        assertEquals(listOf(HomeFolderEntity(0, folders().single().id, "Work", "ic_folder_star")), folders())
        waitFor { "Work" in home.homeNames() }

        home.longPress("Work")
        pick("Delete folder")
        // Deleting removes the folder from the home screen first, and then the table is checked
        // for it.
        waitFor { "Work" !in home.homeNames() }
        assertEquals(emptyList<HomeFolderEntity>(), folders())
    }

    @Test fun emptyNameKeepsTheEditorOpenAndStoresNothing() {
        home.click(HomeScreen.app.getString(R.string.new_folder))
        val dialog = editor()
        dialog.submit("   ")
        // The editor stays open after a blank submit, so the name can be corrected in the same
        // dialog.
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<HomeFolderEntity>(), folders())
        // A named submit afterwards stores that folder alone: the blank one started no store.
        dialog.submit("Games")
        assertEquals(listOf("Games"), folders().map { it.name })
    }
}
