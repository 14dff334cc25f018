package app.home.data;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import aris.hacker.launcher.database.AppDatabase;

import kotlin.coroutines.Continuation;

import query.EntityInserter;

/**
 * The instant_search DAO (AppDatabase.appDao()); SelectableItemWriteTask writes through its
 * adapters. getAll is a suspend function in Room's Java form: it takes the caller's Continuation.
 * The other fields and lookup() belong to the data SDK roles this class also plays; they are empty
 * for the DAO.
 */
public class SelectableItemDao {
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object batch, streamToken, results, docVersions, commitVersion;

    protected SelectableItemDao() {
    }

    public SelectableItemDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInserter(database, 5);
        this.updateAdapter = new EntityInserter(database, 6);
    }

    /** A component container answers the component of the given type; a DAO holds none. */
    public Object lookup(Class type) {
        return null;
    }

    public Object getAll(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM instant_search", 0);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new SelectableItemQuery(this, query, 4), continuation);
    }
}
