/*
 * Exercises two folder dialogs opened by long presses on the home screen. One stores a single app
 * in the folder that is tapped. The other lists the installed apps with check boxes that show a
 * folder's members, and saves the checked set. Each test installs three apps and stores a folder
 * named Tools before the home screen starts, then reads the folder's packages back from the
 * database. The third test rebinds a checked row's holder to an unchecked app to show that reusing
 * a row does not move a choice from one app to another.
 */
package app.dialog

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.pick
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import query.EntityInserter

/** ThemeDialogController kind 0 (an app's "Add to folder") and kind 2 (a folder's "Choose apps"), from the home screen. */
@RunWith(RobolectricTestRunner::class)
class FolderAppsDialogsTest {
    /**
     * A getter, so every read fetches the DAO from the database instance that is current after the
     * reset.
     */
    private val repo get() = AppDatabase.getInstance().themeDao()
    /**
     * Declared before home because Kotlin runs initializers in order. home's initializer then sets
     * the real id after this zero; declared after home, it would be put back to 0.
     */
    private var folderId = 0L
    private val home = run {
        HomeScreen.reset()
        listOf("a.app" to "Alpha", "b.app" to "Beta", "c.app" to "Gamma").forEach { HomeScreen.install(it.first, it.second) }
        // The write task's result is read as the new folder's id.
        folderId = runBlocking(Dispatchers.IO) { HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, "Tools", "ic_folder_tools"), 0).call() as Long }
        HomeScreen.start()
    }

    @After fun tearDown() = home.close()

    /**
     * Lists package names in the order the DAO returns them, which the assertions compare exactly.
     */
    private fun appsInFolder() = runBlocking(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (repo.getAppsInFolder(folderId) as List<HomeFolderAppEntity>).map { it.packageName }
    }

    @Test fun addToFolderStoresTheAppInTheClickedFolder() {
        home.type("gamma")
        home.longPress("Gamma")
        pick("Add to folder")
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_folders)!!
        // The folder list loads asynchronously. Tools is the only folder, so one row is expected.
        waitFor { list.adapter!!.itemCount == 1 }
        HomeScreen.row(list, 0).performClick()
        // Tapping a folder closes the dialog, which marks the point where the stored app can be
        // checked.
        waitFor { !dialog.isShowing }
        assertEquals(listOf("c.app"), appsInFolder())
    }

    @Test fun chooseAppsPreChecksTheFolderAppsAndSavesTheCheckedSet() {
        runBlocking(Dispatchers.IO) {
            // Seeds a.app and b.app as members, so the dialog should open with those two checked.
            listOf("a.app", "b.app").forEachIndexed { i, p -> (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(i, p, folderId)) }
        }
        home.longPress("Tools")
        pick("Choose apps")
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // At least 3, because the list holds the three installed apps once it has loaded.
        waitFor { list.adapter!!.itemCount >= 3 }
        // Finds a row from the package's index in the adapter items rather than from the visible
        // label.
        fun row(pkg: String): View =
            HomeScreen.row(list, (list.adapter as adapter.ButtonAdapter).items.indexOfFirst { (it as AppItem).packageName == pkg })
        assertEquals(listOf(true, true, false), listOf("a.app", "b.app", "c.app").map { row(it).findViewById<CheckBox>(R.id.cb_selected)!!.isChecked })
        // Clicking the row and clicking its check box both toggle the choice: a.app goes off and
        // c.app goes on.
        row("a.app").performClick()
        row("c.app").findViewById<CheckBox>(R.id.cb_selected)!!.performClick()
        dialog.findViewById<View>(R.id.action_ok)!!.performClick()
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // Saving replaces the old set: a.app is removed, b.app is kept and c.app is added.
        assertEquals(listOf("b.app", "c.app"), appsInFolder())
    }

    @Test fun aRowReusedForAnotherAppKeepsTheFirstAppsChoice() {
        runBlocking(Dispatchers.IO) { (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(0, "a.app", folderId)) }
        home.longPress("Tools")
        pick("Choose apps")
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.adapter!!.itemCount >= 3 }
        // Positions come from the adapter items, so the bind below takes a.app's holder and gives
        // it c.app's position.
        val packages = (list.adapter as adapter.ButtonAdapter).items.map { (it as AppItem).packageName }
        // The checked a.app row is recycled for the unchecked c.app.
        list.adapter!!.bindViewHolder(list.getChildViewHolder(HomeScreen.row(list, packages.indexOf("a.app"))), packages.indexOf("c.app"))
        // After the rebind, saving keeps only a.app. The checked state did not follow the holder
        // to c.app, and a.app was not unchecked.
        dialog.findViewById<View>(R.id.action_ok)!!.performClick()
        waitFor { !dialog.isShowing }
        assertEquals(listOf("a.app"), appsInFolder())
    }
}
