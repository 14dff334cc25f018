package app.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import apps.AppInfoManager
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import model.BackItem
import model.FolderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import query.EntityInserter

@RunWith(RobolectricTestRunner::class)
class FolderListLoadTaskTest {
    @Test fun openFolderShowsBackThenItsInstalledAppsInOrder() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        for (pkg in listOf("a.app", "b.app")) {
            pm.addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
            pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        AppInfoManager.reload(app)
        val repo = AppDatabase.getInstance().themeDao()
        val id = runBlocking(Dispatchers.IO) {
            AppDatabase.getInstance().clearAllTables()
            val id = HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, "Tools", "ic_folder_tools"), 0).call() as Long
            // The missing package is skipped; the others keep the folder's order.
            listOf("b.app", "gone.app", "a.app").forEachIndexed { i, p -> (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(i, p, id)) }
            id
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runBlocking { FolderListLoadTask(home, FolderItem(id, null, "Tools", "ic_folder_tools")).run() }
        val items = home.homeButtonAdapter.items
        assertTrue(items[0] is BackItem)
        assertEquals(listOf("b.app", "a.app"), items.drop(1).map { (it as AppItem).packageName })
    }
}
