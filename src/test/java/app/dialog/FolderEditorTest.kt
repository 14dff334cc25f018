package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.home.AllFoldersQuery
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The folder editor (WidgetPickerDialog mode 0): create, rename/re-icon, and an empty name. */
@RunWith(RobolectricTestRunner::class)
class FolderEditorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val repo get() = AppDatabase.getInstance().themeDao()

    @Before fun clear() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }

    private fun folders() = runBlocking(Dispatchers.IO) { AllFoldersQuery(repo).run() }

    private fun open(folder: HomeFolderEntity?): Dialog {
        WidgetPickerDialog(activity, 0).showEditDialog(folder)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.pickIcon(position: Int) =
        findViewById<RecyclerView>(R.id.recycler_icons)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun Dialog.submit(name: String) {
        findViewById<EditText>(R.id.et_name)!!.setText(name)
        findViewById<View>(R.id.tv_submit)!!.performClick()
        repeat(300) { if (isShowing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    @Test fun newFolderIsStoredWithTheChosenIcon() {
        val dialog = open(null)
        dialog.pickIcon(2)
        dialog.submit(" Games ")
        assertEquals(false, dialog.isShowing)
        assertEquals(listOf("Games" to "ic_folder_heart"), folders().map { it.name to it.iconResName })
    }

    @Test fun editRenamesAndReIconsTheGivenFolder() {
        val id = runBlocking(Dispatchers.IO) {
            HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, "Tools", "ic_folder_tools"), 0).call() as Long
        }
        val dialog = open(folders().single())
        assertEquals("Tools", dialog.findViewById<EditText>(R.id.et_name)!!.text.toString())
        dialog.pickIcon(1)
        dialog.submit("Work")
        assertEquals(listOf(HomeFolderEntity(0, id, "Work", "ic_folder_star")), folders())
    }

    @Test fun emptyNameKeepsTheEditorOpenAndStoresNothing() {
        val dialog = open(null)
        dialog.submit("   ")
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<HomeFolderEntity>(), folders())
    }
}
