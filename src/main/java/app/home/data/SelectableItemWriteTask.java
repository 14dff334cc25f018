/*
 * Writes one SelectableItem inside a Room transaction on the DAO's database and returns
 * Unit.INSTANCE. Mode 0 passes the item to the DAO's insertAdapter, and any other mode passes it
 * to updateAdapter. Both go through EntityInserter.insert().
 */
package app.home.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import query.EntityInserter;

public final class SelectableItemWriteTask implements Callable {

    /**
     * 0 selects insertAdapter, and every other value, negative ones included, selects
     * updateAdapter.
     */
    public final int mode;
    public final SelectableItem item;
    public final SelectableItemDao dao;

    public SelectableItemWriteTask(SelectableItemDao selectableItemDao, SelectableItem selectableItem, int mode) {
        this.mode = mode;
        this.dao = selectableItemDao;
        this.item = selectableItem;
    }

    @Override
    public final Object call() {
        SelectableItem selectableItem = this.item;
        SelectableItemDao selectableItemDao = this.dao;
        switch (this.mode) {
            case 0:
                RoomDatabase roomDatabase = (RoomDatabase) selectableItemDao.database;
                roomDatabase.beginTransaction();
                try {
                    ((EntityInserter) selectableItemDao.insertAdapter).insert(selectableItem);
                    // Only a normal insert() marks success. endTransaction() runs in every case, so a
                    // write that throws never marks the transaction successful.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                RoomDatabase roomDatabase2 = (RoomDatabase) selectableItemDao.database;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInserter) selectableItemDao.updateAdapter).insert(selectableItem);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
