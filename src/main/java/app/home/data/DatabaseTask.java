/*
 * Runs one of three jobs picked by mode when called as a Callable. Modes 0 and 1 take a statement
 * from a HomeRepository owner (settingsDao or serviceDao), bind the timestamp, and run it as an
 * update or delete inside a Room transaction, then return Unit.INSTANCE. Any other mode builds a
 * Bundle and passes it to owner.k.m(), then returns null.
 */
package app.home.data;

import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DatabaseTask implements Callable {

    /**
     * Picks the branch in call(): 0 uses settingsDao, 1 uses serviceDao, and any other value,
     * negative ones included, takes the Bundle path.
     */
    public final int mode;
    public final long timestamp;
    /**
     * Cast to HomeRepository for modes 0 and 1 and to c4.o_2 for any other mode, so an owner that
     * does not match the mode fails with ClassCastException inside call().
     */
    public final Object owner;

    public DatabaseTask(Object owner, long timestamp, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                HomeRepository homeRepository = (HomeRepository) this.owner;
                SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) homeRepository.settingsDao;
                RoomDatabase roomDatabase = (RoomDatabase) homeRepository.database;
                // The statement is taken before the transaction starts. It is handed back through
                // release() in the outer finally even if a transaction step or the update throws.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The timestamp fills placeholder 1, the only value this branch binds.
                statement.bindLong(1, this.timestamp);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Only a normal return marks success, while endTransaction() runs in every
                        // case.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                // The row count from executeUpdateDelete() is dropped, so Unit.INSTANCE only
                // signals that the write finished.
                return Unit.INSTANCE;
            // Same acquire, bind, transaction and release sequence as mode 0, but run against
            // serviceDao.
            case 1:
                HomeRepository homeRepository2 = (HomeRepository) this.owner;
                SharedSQLiteStatement sharedStatement2 = (SharedSQLiteStatement) homeRepository2.serviceDao;
                RoomDatabase roomDatabase2 = (RoomDatabase) homeRepository2.database;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                statement2.bindLong(1, this.timestamp);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statement2);
                }
                return Unit.INSTANCE;
            default:
                // The Bundle carries two keys: "fatal" set to 1 and "timestamp" set to this task's
                // value. For example, timestamp 1000 gives {fatal=1, timestamp=1000}.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((c4.o_2) this.owner).k.m(bundle);
                // This branch returns null rather than Unit.INSTANCE.
                return null;
        }
    }
}
