package app.home

import aris.hacker.launcher.ui.HomeActivity
import app.dialog.WidgetPickerDialog
import model.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the folder for [item] and shows it in a [WidgetPickerDialog]
 */
class FolderShowTask(private val activity: HomeActivity, private val item: FolderItem) {

    suspend fun run() {
        // Only the lookup runs on the IO dispatcher; the dialog is built back on the caller's
        // context.
        val folderEntity = withContext(Dispatchers.IO) { FolderLookupTask(item).run() }
        // If no folder matches the id, no dialog is shown.
        if (folderEntity != null) {
            val dialog = WidgetPickerDialog(activity, 0)
            dialog.showEditDialog(folderEntity)
        }
    }

    /** Java-callable start of [run] in the given scope. */
    fun launchIn(scope: CoroutineScope) = scope.launch { run() }
}
