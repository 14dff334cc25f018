package dialogs

import app.dialog.ThemeDialogController
import app.home.data.HomeFolderAppEntity
import apps.AppInfoManager
import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fills the folder-app picker (a kind-2 controller) with all installed apps, the apps of folder
 * [folderId] checked (put in the controller's set first).
 */
class LoadIconsTask(
    private val controller: ThemeDialogController,
    private val folderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val inFolder = AppDatabase.getInstance().themeDao().getAppsInFolder(folderId) as List<HomeFolderAppEntity>
        val apps = withContext(Dispatchers.IO) { AppInfoManager.appList }
        @Suppress("UNCHECKED_CAST")
        (controller.context as MutableSet<String>).addAll(inFolder.map { it.packageName })
        controller.themeAdapter.setItems(apps)
    }
}
