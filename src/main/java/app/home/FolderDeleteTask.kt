package app.home

import androidx.room.CoroutinesRoom
import app.database.DatabaseInstance
import app.home.data.DatabaseTask
import app.items.FolderItem

/**
 * Delete a folder based on the provided [FolderItem]
 */
class FolderDeleteTask(private val item: FolderItem) {
    suspend fun run() {
        val database = DatabaseInstance.getDatabase().homeRepository()
        val folderId = item.id
        // The true flag runs this delete inside a transaction.
        CoroutinesRoom.execute(database.db, true, DatabaseTask(database, folderId, 0))
    }
}
