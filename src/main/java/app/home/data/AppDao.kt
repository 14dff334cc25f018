/*
 * Each method of the home_app table builds its statement or query and hands the work to
 * CoroutinesRoom.execute. The insert adapter and the delete statement are built once per DAO and
 * reused by every call. contains acquires and binds a new query each time.
 */
package app.home.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.home.AllAppsQuery
import query.EntityInserter
import query.SharedStatement

/**
 * The home_app DAO (AppDatabase.searchDao()): the apps pinned to the home list. Writes run in a
 * transaction on Room's executor.
 */
class AppDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInserter(database, 8)
    private val deleteStatement = SharedStatement(database, 18)

    suspend fun contains(packageName: String): Boolean {
        // EXISTS returns a single row: 1 when some home_app row has that packageName, otherwise 0.
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM home_app WHERE packageName = ?)", 1)
        query.bindString(1, packageName)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), HomeAppItemsQuery(this, query, 1)) as Boolean
    }

    /** Every pinned app (the rows of home_app). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<HomeAppItem> = AllAppsQuery(this).run() as List<HomeAppItem>

    suspend fun insertHomeAppItem(item: HomeAppItem) {
        CoroutinesRoom.execute(database, true) { insertAdapter.insert(item) }
    }

    suspend fun deleteHomeAppItem(packageName: String) {
        CoroutinesRoom.execute(database, true) {
            // The shared statement is acquired inside the transaction block and released in
            // finally, so a failed delete still returns it for the next call.
            val statement = deleteStatement.acquire()
            statement.bindString(1, packageName)
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteStatement.release(statement)
            }
        }
    }
}
