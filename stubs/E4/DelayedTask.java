// Stands in for Firestore's AsyncQueue.DelayedTask (a timer that can be cancelled before it runs).
package E4;

import java.util.concurrent.ScheduledFuture;

public final class DelayedTask extends app.home.data.HomeAppDao {
    public final e_2 timerId;
    ScheduledFuture<?> future;

    DelayedTask(e_2 timerId) {
        this.timerId = timerId;
    }

    @Override
    public void cancel() {
        future.cancel(false);
    }
}
