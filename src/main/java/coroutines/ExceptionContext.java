/*
 * Pairs a Throwable with a CoroutineContext so the failure can travel wherever a context is
 * expected, while lookups behave as on the wrapped context. get, minusKey, fold and plus each
 * return the wrapped context's own result, so the results of minusKey and plus are plain contexts
 * that no longer carry the exception.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

/**
 * Keeps a thrown exception next to a context and hands every lookup to that context.
 */
public final class ExceptionContext implements CoroutineContext {

   public final Throwable exception;
   public final CoroutineContext context;


   public ExceptionContext(CoroutineContext context, Throwable throwable) {
      this.exception = throwable;
      this.context = context;
   }

   @Override
   public final Element get(Key key) {
      return this.context.get(key);
   }

   @Override
   public final CoroutineContext minusKey(Key key) {
      return this.context.minusKey(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext coroutineContext) {
      return this.context.plus(coroutineContext);
   }
}
