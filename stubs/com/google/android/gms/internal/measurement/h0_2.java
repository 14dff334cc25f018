// Stands in for the Analytics client (zzdf): runs logging work on one background thread, into a local event log file.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class h0_2 {
    /** One JSON line per logged event; no server is involved. */
    public final File eventLog;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "analytics");
        t.setDaemon(true);
        return t;
    });

    public h0_2(Context context) {
        eventLog = new File(context.getFilesDir(), "analytics-events.log");
    }

    public void f(q0_2 task) {
        executor.execute(task);
    }
}
