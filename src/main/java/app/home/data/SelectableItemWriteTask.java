package app.home.data;

import java.util.concurrent.Callable;

/**
 * Mode 0 writes through insertAdapter, and any other mode through updateAdapter, each inside its
 * own transaction.
 */
public final class SelectableItemWriteTask implements Callable {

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
                x0.r_2 roomDatabase = (x0.r_2) selectableItemDao.database;
                roomDatabase.c();
                try {
                    ((T0.b_2) selectableItemDao.insertAdapter).w(selectableItem);
                    // n() is reached only when w() returns normally. j() runs in every case, so a
                    // write that throws never gets to n().
                    roomDatabase.n();
                } finally {
                    roomDatabase.j();
                }
                return J5.h_2.a;
            default:
                x0.r_2 roomDatabase2 = (x0.r_2) selectableItemDao.database;
                roomDatabase2.c();
                try {
                    ((T0.b_2) selectableItemDao.updateAdapter).w(selectableItem);
                    roomDatabase2.n();
                } finally {
                    roomDatabase2.j();
                }
                return J5.h_2.a;
        }
    }
}
