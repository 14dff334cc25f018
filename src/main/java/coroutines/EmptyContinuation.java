/*
 * A continuation with no effect: resuming it with any result or failure is ignored, and its
 * context is always the empty coroutine context. It holds no state, so one shared instance serves
 * every caller.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   @Override
   public final void resumeWith(Object obj) {}

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
