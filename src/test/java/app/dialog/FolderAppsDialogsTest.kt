package app.dialog

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import app.remoteconfig.tasks.RemoteConfigTaskRouter
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import model.FolderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import query.EntityInserter

/** ThemeDialogController kind 0 (add an app to a folder) and kind 2 (pick a folder's apps). */
@RunWith(RobolectricTestRunner::class)
class FolderAppsDialogsTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val repo get() = AppDatabase.getInstance().themeDao()
    private var folderId = 0L

    @Before fun setUp() = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance().clearAllTables()
        folderId = HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, "Tools", "ic_folder_tools"), 0).call() as Long
    }

    private fun appsInFolder() = runBlocking(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (repo.getAppsInFolder(folderId) as List<HomeFolderAppEntity>).map { it.packageName }
    }

    private fun await(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    @Test fun clickedFolderGetsTheApp() {
        ThemeDialogController(home, 0).showThemeDialog("com.example.notes")
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_folders)!!
        await { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertEquals(listOf("com.example.notes"), appsInFolder())
    }

    @Test fun folderAppsArePreCheckedAndTheCheckedSetIsSaved() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (pkg in listOf("a.app", "b.app", "c.app")) {
            pm.addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
            pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        AppInfoManager.reload(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) {
            listOf("a.app", "b.app").forEachIndexed { i, p -> (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(i, p, folderId)) }
        }
        val item = FolderItem(folderId, null, "Tools", "ic_folder_tools")
        RemoteConfigTaskRouter(home, 11, item).onMenuItemClick(RoboMenuItem(R.id.select_icon))
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun row(pkg: String): View {
            val pos = (list.adapter as adapter.ButtonAdapter).items.indexOfFirst { (it as AppItem).packageName == pkg }
            list.scrollToPosition(pos)
            await { list.findViewHolderForAdapterPosition(pos) != null }
            return list.findViewHolderForAdapterPosition(pos)!!.itemView
        }
        await { list.adapter!!.itemCount >= 3 }
        assertEquals(listOf(true, true, false), listOf("a.app", "b.app", "c.app").map { row(it).findViewById<CheckBox>(R.id.cb_selected)!!.isChecked })
        row("a.app").performClick()
        row("c.app").findViewById<CheckBox>(R.id.cb_selected)!!.performClick()
        dialog.findViewById<View>(R.id.action_ok)!!.performClick()
        await { !dialog.isShowing }
        assertEquals(listOf("b.app", "c.app"), appsInFolder())
    }
}
