/*
 * Reads every home_app row through Room's coroutine executor and returns the result as an untyped
 * list.
 */
package app.home

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.home.data.AppDao
import app.home.data.HomeAppItemsQuery

/**
 * Returns all available apps saved in the database
 */
class AllAppsQuery(private val database: AppDao) {

    suspend fun run(): List<*> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM home_app", 0)
        val signal = CancellationSignal()
        // Runs outside a transaction; a result that is not a List fails the cast with
        // ClassCastException.
        return CoroutinesRoom.execute(
            database.database, false, signal, HomeAppItemsQuery(database, query, 0)
        ) as List<*>
    }
}
