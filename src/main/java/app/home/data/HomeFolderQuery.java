/*
 * Runs a prepared Room query against a HomeRepository's database and maps the cursor into one of
 * four shapes picked by mode. Mode 0 returns every row as a list of HomeFolderEntity. Mode 1
 * returns the first row as a HomeFolderEntity or null. Mode 2 returns every row as a list of
 * HomeFolderAppEntity. Any other mode returns column 0 of the first row as a nullable Boolean.
 * Columns are looked up by name, so the query must select them under those names. getAppsInFolder
 * builds a mode 2 instance. Every branch closes its cursor and releases the query.
 */
package app.home.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HomeFolderQuery implements Callable {

    /**
     * 0, 1 and 2 each pick their own mapping, and every other value falls through to the Boolean
     * read.
     */
    public final int mode;
    public final RoomSQLiteQuery query;
    public final HomeRepository dao;

    public HomeFolderQuery(HomeRepository homeRepository, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = homeRepository;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        HomeRepository homeRepository = this.dao;
        switch (this.mode) {
            case 0:
                // The database field is untyped in HomeRepository, so it is cast here. A
                // repository built by a constructor that does not store a RoomDatabase in that
                // field fails with ClassCastException.
                RoomDatabase roomDatabase = (RoomDatabase) homeRepository.database;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if any of the four
                    // columns is missing, before any row is read. The finally block still closes
                    // the cursor and releases the query.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int iconResNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iconResName");
                    int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL name or iconResName reaches the HomeFolderEntity constructor,
                        // which throws on null.
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String iconResName = cursor.isNull(iconResNameIndex) ? null : cursor.getString(iconResNameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        // id is passed second because the constructor takes sortOrder first.
                        arrayList.add(new HomeFolderEntity(sortOrder, id, name, iconResName));
                    }
                    return arrayList;
                } finally {
                    // Every branch closes its cursor and then calls release() in finally, so both still
                    // happen if a read throws.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                RoomDatabase roomDatabase2 = (RoomDatabase) homeRepository.database;
                Cursor cursor2 = DBUtil.query(roomDatabase2, roomSQLiteQuery, false, null);
                try {
                    int idIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int nameIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    int iconResNameIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "iconResName");
                    int sortOrderIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "sortOrder");
                    HomeFolderEntity homeFolderEntity = null;
                    // Only the first row is read: extra rows are ignored, and an empty result
                    // returns null.
                    if (cursor2.moveToFirst()) {
                        long id2 = cursor2.getLong(idIndex2);
                        String name2 = cursor2.isNull(nameIndex2) ? null : cursor2.getString(nameIndex2);
                        String iconResName2 = cursor2.isNull(iconResNameIndex2) ? null : cursor2.getString(iconResNameIndex2);
                        int sortOrder2 = cursor2.getInt(sortOrderIndex2);
                        homeFolderEntity = new HomeFolderEntity(sortOrder2, id2, name2, iconResName2);
                    }
                    return homeFolderEntity;
                } finally {
                    cursor2.close();
                    roomSQLiteQuery.release();
                }
            case 2:
                RoomDatabase roomDatabase3 = (RoomDatabase) homeRepository.database;
                Cursor cursor3 = DBUtil.query(roomDatabase3, roomSQLiteQuery, false, null);
                try {
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "folderId");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "packageName");
                    int sortOrderIndex3 = CursorUtil.getColumnIndexOrThrow(cursor3, "sortOrder");
                    // Rows are added in the order the cursor returns them. With the
                    // getAppsInFolder query that order is ascending sortOrder, and the list keeps
                    // it.
                    ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        // A NULL packageName is passed on as null, and the HomeFolderAppEntity
                        // constructor throws on it.
                        long folderId = cursor3.getLong(folderIdIndex);
                        String packageName = cursor3.isNull(packageNameIndex) ? null : cursor3.getString(packageNameIndex);
                        int sortOrder3 = cursor3.getInt(sortOrderIndex3);
                        // Arguments are passed as sortOrder, packageName, folderId to match the
                        // constructor.
                        arrayList2.add(new HomeFolderAppEntity(sortOrder3, packageName, folderId));
                    }
                    return arrayList2;
                } finally {
                    cursor3.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase4 = (RoomDatabase) homeRepository.database;
                Cursor cursor4 = DBUtil.query(roomDatabase4, roomSQLiteQuery, false, null);
                try {
                    Boolean result = null;
                    // The result is null when there is no row or the value is NULL. Otherwise any
                    // nonzero integer gives true: 0 gives false and 2 gives true.
                    if (cursor4.moveToFirst()) {
                        Integer value = cursor4.isNull(0) ? null : Integer.valueOf(cursor4.getInt(0));
                        if (value != null) {
                            result = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return result;
                } finally {
                    cursor4.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
