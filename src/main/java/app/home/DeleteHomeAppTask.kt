/*
 * Runs a DeferredUpdateTask for the given id and package inside a Room transaction on the shared
 * database.
 */
package app.home

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.home.data.DeferredUpdateTask
import aris.hacker.launcher.database.AppDatabase
import model.AppItem

suspend fun deleteHomeApp(id: Long, item: AppItem) {
    AppDatabase.getInstance().themeDao().run {
        // The true argument makes Room run the task in a transaction.
        CoroutinesRoom.execute(database as RoomDatabase, true, DeferredUpdateTask(this, id, item.packageName, 0))
    }
}
