package app.home.data;

import com.google.android.gms.internal.ads.Uw;

import java.util.concurrent.Callable;

/**
 * Mode 0 writes the timestamp and name through connectivityDao. Any other mode hands both to the
 * controller instead.
 */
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
                Uw sharedStatement = (T0.e_2) homeRepository.connectivityDao;
                x0.r_2 roomDatabase = (x0.r_2) homeRepository.database;
                C0.k_2 statement = sharedStatement.a();
                statement.n(1, timestamp);
                String str = this.name;
                // A null name takes k(2) rather than e(2, str), so e() is never called with a null
                // String.
                if (str == null) {
                    statement.k(2);
                } else {
                    statement.e(2, str);
                }
                try {
                    roomDatabase.c();
                    try {
                        statement.t();
                        roomDatabase.n();
                    } finally {
                        roomDatabase.j();
                    }
                } finally {
                    sharedStatement.m(statement);
                }
                return J5.h_2.a;
            default:
                c4.o_2 controller = (c4.o_2) this.owner;
                c4.t_2 handler = controller.n_3;
                // g() runs only when there is no handler or its e.get() is false. Once that flag
                // reads true, the update is dropped, and null is still returned.
                if (handler == null || !handler.e.get()) {
                    ((d4.c_2) controller.i_2.c).g(timestamp, this.name);
                }
                return null;
        }
    }
}
