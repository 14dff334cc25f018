/*
 * Runs a prepared Room query against the owning AppDao's database and maps the cursor according to
 * mode. Mode 0 reads the packageName and name columns of every row into a list of HomeAppItem. Any
 * other mode reads column 0 of the first row as a nullable Boolean. Both branches close the cursor
 * and release the query in finally, so the query is handed back after a single call.
 */
package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HomeAppItemsQuery implements Callable {

    public final int mode;
    public final RoomSQLiteQuery query;
    public final AppDao owner;

    public HomeAppItemsQuery(AppDao owner, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (this.mode) {
            case 0:
                RoomDatabase roomDatabase = this.owner.database;
                // false skips copying the cursor, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // The list is sized from the row count, so an empty result gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL column becomes null and is passed to HomeAppItem, whose
                        // constructor throws on it.
                        String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        arrayList.add(new HomeAppItem(packageName, name));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed first, then release() runs. Both sit in finally, so they run
                    // even when reading throws.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = this.owner.database;
                Cursor cursor2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    Boolean result = null;
                    // The result is null when there are no rows or the first value is NULL.
                    // Otherwise any nonzero integer maps to true: 1 or -3 give true, and 0 gives
                    // false.
                    if (cursor2.moveToFirst()) {
                        Integer value = cursor2.isNull(0) ? null : Integer.valueOf(cursor2.getInt(0));
                        if (value != null) {
                            result = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return result;
                } finally {
                    cursor2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
