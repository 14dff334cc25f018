package app.home

import org.greenrobot.eventbus.EventBus
import event.HomeFolderUpdateEvent as FoldersChangedEvent
import model.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /** Java-callable start of [run] in the given scope. */
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }
}
