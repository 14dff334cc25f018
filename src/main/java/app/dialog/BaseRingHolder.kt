package app.dialog

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.home.AllFoldersQuery
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.base.BaseDialog
import event.HomeFolderUpdateEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

/**
 * The folder editor's submit (launched by the editor's submit listener): stores a new folder named
 * [name] (no [folder]; it goes last) or renames the given one, either with the icon picked in
 * [picker], then closes the editor and tells the home list.
 */
class BaseRingHolder(
    private val dialog: BaseDialog,
    private val folder: HomeFolderEntity?,
    private val name: String,
    private val picker: WidgetPickerDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = AppDatabase.getInstance().themeDao()
        val icon = picker.iconName as String
        val task = if (folder == null) {
            HomeFolderWriteTask(repo, HomeFolderEntity(AllFoldersQuery(repo).run().size, 0, name, icon), 0)
        } else {
            HomeFolderWriteTask(repo, HomeFolderEntity(folder.sortOrder, folder.id, name, icon), 1)
        }
        CoroutinesRoom.execute(repo.database as RoomDatabase, true, task)
        dialog.dismiss()
        EventBus.getDefault().post(HomeFolderUpdateEvent())
    }
}
