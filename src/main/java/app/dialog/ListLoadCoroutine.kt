package app.dialog

import android.view.View
import app.home.AllFoldersQuery
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.databinding.DialogFolderListBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fills the folder list dialog ([binding]) with the stored folders; with none it shows its empty text. */
class ListLoadCoroutine(
    private val binding: DialogFolderListBinding,
    private val controller: ThemeDialogController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val folders = AllFoldersQuery(AppDatabase.getInstance().themeDao()).run()
        controller.themeAdapter.setItems(folders)
        if (folders.isEmpty()) binding.emptyText.visibility = View.VISIBLE
    }
}
