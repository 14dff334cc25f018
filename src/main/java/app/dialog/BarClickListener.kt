package app.dialog

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.home.data.DatabaseTask
import app.home.data.HomeFolderAppEntity
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.base.BaseDialog
import event.HomeFolderUpdateEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import query.EntityInserter
import kotlin.coroutines.Continuation

/**
 * The folder-app picker's OK (launched by LaunchClickListener): the checked packages (the
 * controller's set, in order) become the apps of folder [folderId], then the picker closes and the
 * home list is told.
 */
class BarClickListener(
    private val dialog: BaseDialog,
    private val folderId: Long,
    private val controller: ThemeDialogController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = AppDatabase.getInstance().themeDao()
        val apps = (controller.context as Set<*>).mapIndexed { i, p -> HomeFolderAppEntity(i, p as String, folderId) }
        (repo.database as RoomDatabase).withTransaction {
            // Mode 1 clears the folder's apps before the checked set is stored.
            DatabaseTask(repo, folderId, 1).call()
            (repo.folderDao as EntityInserter).insert(apps)
        }
        dialog.dismiss()
        EventBus.getDefault().post(HomeFolderUpdateEvent())
    }
}
