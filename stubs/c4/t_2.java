// Stands in for Crashlytics' CrashlyticsUncaughtExceptionHandler: flags while a crash is being handled.
package c4;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean e = new AtomicBoolean(false);
    private final Thread.UncaughtExceptionHandler next;

    public t_2(Thread.UncaughtExceptionHandler next) {
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        e.set(true);
        try {
            Log.e("FirebaseCrashlytics", "Uncaught exception in thread " + thread.getName(), error);
        } finally {
            if (next != null) next.uncaughtException(thread, error);
            e.set(false);
        }
    }
}
