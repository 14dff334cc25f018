/*
 * Runs DatabaseTask for the FolderItem's id against the shared AppDatabase's themeDao, with no
 * cancellation signal.
 */
package app.home

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import aris.hacker.launcher.database.AppDatabase
import app.home.data.DatabaseTask
import model.FolderItem

/**
 * Delete a folder based on the provided [FolderItem]
 */
class FolderDeleteTask(private val item: FolderItem) {
    suspend fun run() {
        val database = AppDatabase.getInstance().themeDao()
        val folderId = item.id
        // The true flag makes Room wrap DatabaseTask in a transaction.
        CoroutinesRoom.execute(database.database as RoomDatabase, true, DatabaseTask(database, folderId, 0))
    }
}
