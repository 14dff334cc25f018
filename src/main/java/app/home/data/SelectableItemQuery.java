/*
 * Runs a prepared Room query against a SelectableItemDao's database and maps the cursor according
 * to mode. Mode 0 returns the first row as a SelectableItem or null. Mode 3 returns column 0 of
 * the first row as a nullable Boolean. Modes 1, 2 and every other value return all rows as a list
 * of SelectableItem. Every branch closes its cursor in finally. Modes 0, 3 and the default also
 * release the query there, so they serve one call. Modes 1 and 2 keep the query, so call() can run
 * again with it until finalize() releases it.
 */
package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SelectableItemQuery implements Callable {

    /**
     * Also controls finalize(): only modes 1 and 2 keep the query alive across calls.
     */
    public final int mode;
    public final RoomSQLiteQuery query;
    /**
     * Its database field is cast to RoomDatabase in every branch.
     */
    public final SelectableItemDao dao;

    public SelectableItemQuery(SelectableItemDao selectableItemDao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = selectableItemDao;
        this.query = query;
    }

    // Modes 1 and 2 release their query here instead of at the end of call().
    @Override
    public void finalize() throws Throwable {
        // Only modes 1 and 2 call release() here. Every other mode calls it inside call() and falls
        // through to the superclass finalize.
        switch (this.mode) {
            case 1:
                this.query.release();
                break;
            case 2:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        SelectableItemDao selectableItemDao = this.dao;
        switch (this.mode) {
            case 0:
                RoomDatabase roomDatabase = (RoomDatabase) selectableItemDao.database;
                // false skips copying the cursor, and null passes no cancellation signal.
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // The four columns are looked up by name. A missing one throws before any row
                    // is read, and the finally block still closes the cursor and releases the
                    // query.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    SelectableItem selectableItem = null;
                    // Only the first row is used: an empty result returns null, and extra rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        // selected is read as an integer and any nonzero value becomes true, so 1
                        // and 2 both map to true and 0 maps to false.
                        selectableItem = new SelectableItem(name, desc, url, cursor.getInt(selectedIndex) != 0);
                    }
                    return selectableItem;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                RoomDatabase roomDatabase2 = (RoomDatabase) selectableItemDao.database;
                Cursor cursor2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int nameIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    int descIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "desc");
                    int urlIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "url");
                    int selectedIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "selected");
                    // The list is sized from the row count, so no rows gives an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String name2 = cursor2.isNull(nameIndex2) ? null : cursor2.getString(nameIndex2);
                        String desc2 = cursor2.isNull(descIndex2) ? null : cursor2.getString(descIndex2);
                        // url is read inline as an argument and follows the same NULL-to-null rule
                        // as name and desc.
                        arrayList.add(new SelectableItem(name2, desc2, cursor2.isNull(urlIndex2) ? null : cursor2.getString(urlIndex2), cursor2.getInt(selectedIndex2) != 0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; for modes 1 and 2, release() is left to finalize.
                    cursor2.close();
                }
            // Same mapping as mode 1, and the query is again left unreleased so it can run again.
            case 2:
                RoomDatabase roomDatabase3 = (RoomDatabase) selectableItemDao.database;
                Cursor cursor3 = DBUtil.query(roomDatabase3, roomSQLiteQuery, false, null);
                try {
                    int nameIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "name");
                    int descIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "desc");
                    int urlIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "url");
                    int selectedIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "selected");
                    ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String name3 = cursor3.isNull(nameIndex3) ? null : cursor3.getString(nameIndex3);
                        String desc3 = cursor3.isNull(descIndex3) ? null : cursor3.getString(descIndex3);
                        arrayList2.add(new SelectableItem(name3, desc3, cursor3.isNull(urlIndex3) ? null : cursor3.getString(urlIndex3), cursor3.getInt(selectedIndex3) != 0));
                    }
                    return arrayList2;
                } finally {
                    cursor3.close();
                }
            case 3:
                RoomDatabase roomDatabase4 = (RoomDatabase) selectableItemDao.database;
                Cursor cursor4 = DBUtil.query(roomDatabase4, roomSQLiteQuery, false, null);
                try {
                    Boolean result = null;
                    // result stays null when there is no row or the value is NULL. Otherwise a
                    // nonzero value maps to true: 5 gives true and 0 gives false.
                    if (cursor4.moveToFirst()) {
                        Integer value = cursor4.isNull(0) ? null : Integer.valueOf(cursor4.getInt(0));
                        if (value == null) {
                            result = null;
                        } else {
                            result = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return result;
                } finally {
                    cursor4.close();
                    roomSQLiteQuery.release();
                }
            // Any mode other than 0 to 3, negative values included, reads the full list like modes
            // 1 and 2 but releases the query after one call.
            default:
                RoomDatabase roomDatabase5 = (RoomDatabase) selectableItemDao.database;
                Cursor cursor5 = DBUtil.query(roomDatabase5, roomSQLiteQuery, false, null);
                try {
                    int nameIndex5 = CursorUtil.getColumnIndexOrThrow(cursor5, "name");
                    int descIndex5 = CursorUtil.getColumnIndexOrThrow(cursor5, "desc");
                    int urlIndex5 = CursorUtil.getColumnIndexOrThrow(cursor5, "url");
                    int selectedIndex5 = CursorUtil.getColumnIndexOrThrow(cursor5, "selected");
                    ArrayList arrayList3 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        String name5 = cursor5.isNull(nameIndex5) ? null : cursor5.getString(nameIndex5);
                        String desc5 = cursor5.isNull(descIndex5) ? null : cursor5.getString(descIndex5);
                        arrayList3.add(new SelectableItem(name5, desc5, cursor5.isNull(urlIndex5) ? null : cursor5.getString(urlIndex5), cursor5.getInt(selectedIndex5) != 0));
                    }
                    return arrayList3;
                } finally {
                    cursor5.close();
                    // The cursor is closed and then release() is called, both in finally, so a failed
                    // read still reaches them.
                    roomSQLiteQuery.release();
                }
        }
    }
}
