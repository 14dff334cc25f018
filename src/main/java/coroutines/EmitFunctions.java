/*
 * Publishes the single EmitFunction instance as a Function3, with its arity checked as 3 once,
 * when the class initializes.
 */
package coroutines;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitFunctions {

   public static final Function3 emitFunction;

   static {
      EmitFunction instance = EmitFunction.INSTANCE;
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(instance, 3);
      emitFunction = instance;
   }
}
