// Stands in for Firestore's Executors.BACKGROUND_EXECUTOR.
package E4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l_2 {
    /**
     * Unthrottled, unlike Firestore's background executor, which caps how many tasks run at once.
     */
    public static final Executor b = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firestore-background");
        t.setDaemon(true);
        return t;
    });

    private l_2() {
    }
}
