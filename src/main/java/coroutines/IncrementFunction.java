package coroutines;

import functions.CoroutineFunction;
import runtime.AbstractFunction;

public final class IncrementFunction extends AbstractFunction implements CoroutineFunction {

   public static final IncrementFunction INSTANCE = new IncrementFunction(2);

   /**
    * Fold step that ignores the element and adds one; count must be a Number.
    */
   @Override
   public final Object invoke(Object count, Object element) {
      return ((Number)count).intValue() + 1;
   }

   public IncrementFunction(int arity) {
      super(arity);
   }
}
