package app.home

import org.greenrobot.eventbus.EventBus
import app.event.FoldersChangedEvent
import app.items.FolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finishes the deletion process for a folder
 */
class FolderDeleteFinishTask(
    private val item: FolderItem,
) {
    suspend fun run() {
        // The event below is posted only after this delete has completed.
        withContext(Dispatchers.IO) { FolderDeleteTask(item).run() }
        // Announce the change once the folder is gone
        EventBus.getDefault().post(FoldersChangedEvent())
    }
}
