// Stands in for the coroutines-to-futures adapter (asListenableFuture): a future that completes
// with a Deferred's value or error, and cancels the Deferred when cancelled.
package M3;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class b_2 {
    private b_2() {
    }

    public static L3.e_2 b(final Deferred<?> deferred) {
        final CompletableFuture<Object> future = new CompletableFuture<>();
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                future.complete(deferred.getCompleted());
            } else if (cause instanceof CancellationException) {
                future.cancel(false);
            } else {
                future.completeExceptionally(cause);
            }
            return Unit.INSTANCE;
        });
        return new L3.e_2() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.whenComplete((value, error) -> executor.execute(listener));
            }

            @Override
            public boolean cancel(boolean mayInterrupt) {
                deferred.cancel(null);
                return future.cancel(mayInterrupt);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public Object get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
