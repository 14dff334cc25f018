/*
 * A fold step that ignores the element and returns the running count plus one. Folding a coroutine
 * context from 0 with it yields that context's element count.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IncrementFunction extends Lambda implements Function2 {

   public static final IncrementFunction INSTANCE = new IncrementFunction(2);

   @Override
   public final Object invoke(Object count, Object element) {
      return ((Number)count).intValue() + 1;
   }

   public IncrementFunction(int arity) {
      super(arity);
   }
}
