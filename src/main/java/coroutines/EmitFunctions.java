package coroutines;

import functions.Function3;
import runtime.RuntimeHelper;

public abstract class EmitFunctions {

   public static final Function3 emitFunction;

   static {
      EmitFunction instance = EmitFunction.INSTANCE;
      // Checks the reference takes three arguments before publishing it in the field.
      RuntimeHelper.checkArity(3, instance);
      emitFunction = instance;
   }
}
