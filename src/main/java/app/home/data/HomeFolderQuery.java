package app.home.data;

import android.database.Cursor;

import e4.v0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Mode 0 lists folders, mode 1 returns the first folder or null, and mode 2 lists folder-app rows.
 * Any other value returns a Boolean built from the first column.
 */
public final class HomeFolderQuery implements Callable {

    public final int mode;
    public final x0.s_2 query;
    public final HomeRepository dao;

    public HomeFolderQuery(HomeRepository homeRepository, x0.s_2 query, int mode) {
        this.mode = mode;
        this.dao = homeRepository;
        this.query = query;
    }

    @Override
    public final Object call() {
        x0.s_2 roomSQLiteQuery = this.query;
        HomeRepository homeRepository = this.dao;
        switch (this.mode) {
            case 0:
                x0.r_2 roomDatabase = (x0.r_2) homeRepository.database;
                Cursor cursor = v0_2.x(roomDatabase, roomSQLiteQuery);
                try {
                    int idIndex = com.bumptech.glide.f.q(cursor, "id");
                    int nameIndex = com.bumptech.glide.f.q(cursor, "name");
                    int iconResNameIndex = com.bumptech.glide.f.q(cursor, "iconResName");
                    int sortOrderIndex = com.bumptech.glide.f.q(cursor, "sortOrder");
                    // Sized to the row count, so an empty result gives an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String iconResName = cursor.isNull(iconResNameIndex) ? null : cursor.getString(iconResNameIndex);
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        // HomeFolderEntity takes sortOrder first, then id, name and iconResName.
                        // Keep this call in that order when columns change.
                        arrayList.add(new HomeFolderEntity(sortOrder, id, name, iconResName));
                    }
                    return arrayList;
                } finally {
                    // Every branch closes its cursor and then calls u() in finally, so both still
                    // happen if a read throws.
                    cursor.close();
                    roomSQLiteQuery.u();
                }
            case 1:
                x0.r_2 roomDatabase2 = (x0.r_2) homeRepository.database;
                Cursor cursor2 = v0_2.x(roomDatabase2, roomSQLiteQuery);
                try {
                    int idIndex2 = com.bumptech.glide.f.q(cursor2, "id");
                    int nameIndex2 = com.bumptech.glide.f.q(cursor2, "name");
                    int iconResNameIndex2 = com.bumptech.glide.f.q(cursor2, "iconResName");
                    int sortOrderIndex2 = com.bumptech.glide.f.q(cursor2, "sortOrder");
                    HomeFolderEntity homeFolderEntity = null;
                    // Only the first row is read and any further rows are ignored. With no row at
                    // all, the result is null.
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
                    roomSQLiteQuery.u();
                }
            case 2:
                x0.r_2 roomDatabase3 = (x0.r_2) homeRepository.database;
                Cursor cursor3 = v0_2.x(roomDatabase3, roomSQLiteQuery);
                try {
                    int folderIdIndex = com.bumptech.glide.f.q(cursor3, "folderId");
                    int packageNameIndex = com.bumptech.glide.f.q(cursor3, "packageName");
                    int sortOrderIndex3 = com.bumptech.glide.f.q(cursor3, "sortOrder");
                    ArrayList arrayList2 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        long folderId = cursor3.getLong(folderIdIndex);
                        String packageName = cursor3.isNull(packageNameIndex) ? null : cursor3.getString(packageNameIndex);
                        int sortOrder3 = cursor3.getInt(sortOrderIndex3);
                        // Passed as sortOrder, packageName, folderId to match the
                        // HomeFolderAppEntity constructor, not the column order.
                        arrayList2.add(new HomeFolderAppEntity(sortOrder3, packageName, folderId));
                    }
                    return arrayList2;
                } finally {
                    cursor3.close();
                    roomSQLiteQuery.u();
                }
            default:
                x0.r_2 roomDatabase4 = (x0.r_2) homeRepository.database;
                Cursor cursor4 = v0_2.x(roomDatabase4, roomSQLiteQuery);
                try {
                    Boolean result = null;
                    // The result is null for no row or a NULL first column. Otherwise 0 maps to
                    // false and any other value, such as 1 or 5, maps to true.
                    if (cursor4.moveToFirst()) {
                        Integer value = cursor4.isNull(0) ? null : Integer.valueOf(cursor4.getInt(0));
                        if (value != null) {
                            result = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return result;
                } finally {
                    cursor4.close();
                    roomSQLiteQuery.u();
                }
        }
    }
}
