package app.actions

import android.view.View
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.dialog.ThemeDialogController
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.base.BaseDialog
import event.HomeFolderUpdateEvent
import itemclick.ItemClickListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import query.EntityInserter
import java.util.concurrent.Callable

/**
 * Click on a folder of the "add to folder" list: app [packageName] is stored as that folder's last
 * app, the list closes and the home list is told.
 */
class ItemClickAction(
    private val controller: ThemeDialogController,
    private val dialog: BaseDialog,
    private val packageName: String,
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val folder = controller.themeAdapter.items[position] as HomeFolderEntity
        controller.launch {
            val repo = AppDatabase.getInstance().themeDao()
            val order = (repo.getAppsInFolder(folder.id) as List<*>).size
            val app = HomeFolderAppEntity(order, packageName, folder.id)
            CoroutinesRoom.execute(repo.database as RoomDatabase, true, Callable { (repo.folderDao as EntityInserter).insert(app) })
            dialog.dismiss()
            EventBus.getDefault().post(HomeFolderUpdateEvent())
        }
    }
}
