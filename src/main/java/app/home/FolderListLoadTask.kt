/*
 * Replaces the activity's home button list with a folder view: a back entry whose callback calls
 * loadButtonHomeList, followed by the folder's apps. Folder rows are read on the IO dispatcher and
 * matched by package name against a copy of AppRepository's app list.
 */
package app.home

import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeActivity
import apps.AppInfoManager as AppRepository
import aris.hacker.launcher.database.AppDatabase
import model.BackItem
import model.FolderItem
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the folder view and loads folder items
 */
class FolderListLoadTask(
    private val activity: HomeActivity,
    private val item: FolderItem,
) {
    suspend fun run() {
        // Load folder apps
        val database = AppDatabase.getInstance().themeDao()
        val folderApps = withContext(Dispatchers.IO) {
            FolderAppsLoadTask(database, item).run()
        }
        val apps = AppRepository.appList.toList()
        val mutableList = mutableListOf<Any>()
        mutableList.add(
            BackItem(
                activity.getString(R.string.folder_back),
                ContextCompat.getDrawable(activity, R.drawable.ic_folder_open)
            ) { activity.loadButtonHomeList() }
        )
        folderApps.forEach {
            // Rows stay in folder order; a package with no matching app is skipped, and when
            // packages repeat, the first listed app wins.
            val appItem = apps.firstOrNull { app -> app.packageName == it.packageName }
            if (appItem != null) {
                mutableList.add(appItem)
            }
        }

        activity.homeButtonAdapter.setItems(mutableList)
    }

}
