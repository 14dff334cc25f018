/*
 * Runs one of two jobs picked by mode. Mode 0 binds the timestamp and an optional name to a
 * HomeRepository owner's connectivityDao statement and runs it as an update or delete inside a
 * Room transaction, returning Unit.INSTANCE. Any other mode casts the owner to c4.o_2 and passes
 * the timestamp and name to controller.i_2.c.g(), unless its n_3 field is set and n_3.e.get() is
 * true; that branch always returns null.
 */
package app.home.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeferredUpdateTask implements Callable {

    public final int mode;
    public final long timestamp;
    public final String name;
    public final Object owner;

    public DeferredUpdateTask(Object owner, long timestamp, String name, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final Object call() {
        int currentMode = this.mode;
        long timestamp = this.timestamp;
        switch (currentMode) {
            case 0:
                HomeRepository homeRepository = (HomeRepository) this.owner;
                SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) homeRepository.connectivityDao;
                RoomDatabase roomDatabase = (RoomDatabase) homeRepository.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // Placeholder 1 takes the timestamp and placeholder 2 the name, so the statement
                // must expect two parameters in that order.
                statement.bindLong(1, timestamp);
                String str = this.name;
                // A null name goes to bindNull(2), so bindString() is never called with a null
                // String.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            default:
                c4.o_2 controller = (c4.o_2) this.owner;
                c4.t_2 handler = controller.n_3;
                // The call goes ahead when n_3 is null or n_3.e.get() is false. For example, with
                // n_3 present and e.get() true, nothing is passed on and null is still returned.
                if (handler == null || !handler.e.get()) {
                    controller.i_2.c.g(timestamp, this.name);
                }
                return null;
        }
    }
}
