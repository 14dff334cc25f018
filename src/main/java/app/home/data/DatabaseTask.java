package app.home.data;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Uw;

import java.util.concurrent.Callable;

/**
 * Modes 0 and 1 run the same timestamp write, through settingsDao and serviceDao respectively. Any
 * other mode posts a Bundle and returns null.
 */
public final class DatabaseTask implements Callable {

    public final int mode;
    public final long timestamp;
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
                Uw sharedStatement = (T0.e_2) homeRepository.settingsDao;
                x0.r_2 roomDatabase = (x0.r_2) homeRepository.database;
                // The statement is taken before the transaction starts. It is handed back through
                // m() in the outer finally even if c(), t() or n() throws.
                C0.k_2 statement = sharedStatement.a();
                statement.n(1, this.timestamp);
                try {
                    roomDatabase.c();
                    try {
                        statement.t();
                        // n() is reached only when t() returns normally, while j() runs in every
                        // case.
                        roomDatabase.n();
                    } finally {
                        roomDatabase.j();
                    }
                } finally {
                    sharedStatement.m(statement);
                }
                return J5.h_2.a;
            case 1:
                HomeRepository homeRepository2 = (HomeRepository) this.owner;
                Uw sharedStatement2 = (T0.e_2) homeRepository2.serviceDao;
                x0.r_2 roomDatabase2 = (x0.r_2) homeRepository2.database;
                C0.k_2 statement2 = sharedStatement2.a();
                statement2.n(1, this.timestamp);
                try {
                    roomDatabase2.c();
                    try {
                        statement2.t();
                        roomDatabase2.n();
                    } finally {
                        roomDatabase2.j();
                    }
                } finally {
                    sharedStatement2.m(statement2);
                }
                return J5.h_2.a;
            default:
                Bundle bundle = new Bundle();
                // "fatal" is always 1 here; only the timestamp varies between calls.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((c4.o_2) this.owner).k.m(bundle);
                return null;
        }
    }
}
