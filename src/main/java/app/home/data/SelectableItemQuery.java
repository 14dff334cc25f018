package app.home.data;

import android.database.Cursor;

import e4.v0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Mode 0 returns the first item or null, and mode 3 returns a Boolean. Modes 1 and 2, and any
 * value outside 0 to 3, return lists.
 */
public final class SelectableItemQuery implements Callable {

    public final int mode;
    public final x0.s_2 query;
    public final SelectableItemDao dao;

    public SelectableItemQuery(SelectableItemDao selectableItemDao, x0.s_2 query, int mode) {
        this.mode = mode;
        this.dao = selectableItemDao;
        this.query = query;
    }

    // Modes 1 and 2 release their query here instead of at the end of call().
    @Override
    public void finalize() throws Throwable {
        // Only modes 1 and 2 call u() here. Every other mode calls it inside call() and falls
        // through to the superclass finalize.
        switch (this.mode) {
            case 1:
                this.query.u();
                break;
            case 2:
                this.query.u();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public final Object call() {
        x0.s_2 roomSQLiteQuery = this.query;
        SelectableItemDao selectableItemDao = this.dao;
        switch (this.mode) {
            case 0:
                x0.r_2 roomDatabase = (x0.r_2) selectableItemDao.database;
                Cursor cursor = v0_2.x(roomDatabase, roomSQLiteQuery);
                try {
                    int nameIndex = com.bumptech.glide.f.q(cursor, "name");
                    int descIndex = com.bumptech.glide.f.q(cursor, "desc");
                    int urlIndex = com.bumptech.glide.f.q(cursor, "url");
                    int selectedIndex = com.bumptech.glide.f.q(cursor, "selected");
                    SelectableItem selectableItem = null;
                    // Only the first row is read. With no row at all, the result is null.
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        // selected is true for any non-zero column value, such as 1 or 2, and
                        // false only for 0.
                        selectableItem = new SelectableItem(name, desc, url, cursor.getInt(selectedIndex) != 0);
                    }
                    return selectableItem;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.u();
                }
            case 1:
                x0.r_2 roomDatabase2 = (x0.r_2) selectableItemDao.database;
                Cursor cursor2 = v0_2.x(roomDatabase2, roomSQLiteQuery);
                try {
                    int nameIndex2 = com.bumptech.glide.f.q(cursor2, "name");
                    int descIndex2 = com.bumptech.glide.f.q(cursor2, "desc");
                    int urlIndex2 = com.bumptech.glide.f.q(cursor2, "url");
                    int selectedIndex2 = com.bumptech.glide.f.q(cursor2, "selected");
                    // Sized to the row count, so zero rows give an empty list rather than null.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String name2 = cursor2.isNull(nameIndex2) ? null : cursor2.getString(nameIndex2);
                        String desc2 = cursor2.isNull(descIndex2) ? null : cursor2.getString(descIndex2);
                        arrayList.add(new SelectableItem(name2, desc2, cursor2.isNull(urlIndex2) ? null : cursor2.getString(urlIndex2), cursor2.getInt(selectedIndex2) != 0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; for modes 1 and 2, u() is left to finalize.
                    cursor2.close();
                }
            case 2:
                x0.r_2 roomDatabase3 = (x0.r_2) selectableItemDao.database;
                Cursor cursor3 = v0_2.x(roomDatabase3, roomSQLiteQuery);
                try {
                    int nameIndex3 = com.bumptech.glide.f.q(cursor3, "name");
                    int descIndex3 = com.bumptech.glide.f.q(cursor3, "desc");
                    int urlIndex3 = com.bumptech.glide.f.q(cursor3, "url");
                    int selectedIndex3 = com.bumptech.glide.f.q(cursor3, "selected");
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
                x0.r_2 roomDatabase4 = (x0.r_2) selectableItemDao.database;
                Cursor cursor4 = v0_2.x(roomDatabase4, roomSQLiteQuery);
                try {
                    Boolean result = null;
                    if (cursor4.moveToFirst()) {
                        Integer value = cursor4.isNull(0) ? null : Integer.valueOf(cursor4.getInt(0));
                        // With no row, or a NULL first column, the result stays null. Otherwise 0
                        // gives false and any other value gives true.
                        if (value == null) {
                            result = null;
                        } else {
                            result = Boolean.valueOf(value.intValue() != 0);
                        }
                    }
                    return result;
                } finally {
                    cursor4.close();
                    roomSQLiteQuery.u();
                }
            default:
                x0.r_2 roomDatabase5 = (x0.r_2) selectableItemDao.database;
                Cursor cursor5 = v0_2.x(roomDatabase5, roomSQLiteQuery);
                try {
                    int nameIndex5 = com.bumptech.glide.f.q(cursor5, "name");
                    int descIndex5 = com.bumptech.glide.f.q(cursor5, "desc");
                    int urlIndex5 = com.bumptech.glide.f.q(cursor5, "url");
                    int selectedIndex5 = com.bumptech.glide.f.q(cursor5, "selected");
                    ArrayList arrayList3 = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        String name5 = cursor5.isNull(nameIndex5) ? null : cursor5.getString(nameIndex5);
                        String desc5 = cursor5.isNull(descIndex5) ? null : cursor5.getString(descIndex5);
                        arrayList3.add(new SelectableItem(name5, desc5, cursor5.isNull(urlIndex5) ? null : cursor5.getString(urlIndex5), cursor5.getInt(selectedIndex5) != 0));
                    }
                    return arrayList3;
                } finally {
                    cursor5.close();
                    // The cursor is closed and then u() is called, both in finally, so a failed
                    // read still reaches them.
                    roomSQLiteQuery.u();
                }
        }
    }
}
