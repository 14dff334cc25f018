/*
 * Both database steps run on the IO dispatcher in sequence, so the folder is read only after
 * deleteHomeApp returns; the activity is told only if the folder row is still found.
 */
package app.home

import aris.hacker.launcher.ui.HomeActivity
import app.billing.FolderIconCatalog
import aris.hacker.launcher.database.AppDatabase
import model.AppItem
import model.FolderItem
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [deleteHomeApp] for the app, then reloads the folder and hands it to the activity.
 */
class FolderOpenTask(
    private val activity: HomeActivity,
    private val folderId: Long,
    private val item: AppItem,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            deleteHomeApp(folderId, item)
        }

        val database = AppDatabase.getInstance().themeDao()
        val folder = withContext(Dispatchers.IO) {
            FolderByIdQuery(database, folderId).run()
        }
        if (folder != null) {
            // The stored icon name is mapped to a drawable resource through FolderIconCatalog and
            // is also kept on the new FolderItem.
            val iconRes = FolderIconCatalog.findDrawableRes(folder.iconResName)
            val icon = ContextCompat.getDrawable(activity, iconRes)
            activity.onFolderOpened(FolderItem(folder.id, icon, folder.name, folder.iconResName))
        }
    }
}
