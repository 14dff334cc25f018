/*
 * Wraps FlowCollector.emit as a three-argument function so it can be passed where a Function3 is
 * expected. invoke casts its arguments to collector and continuation and returns emit's result
 * unchanged, which may be the coroutine suspension marker when emit suspends.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunction extends FunctionReferenceImpl implements Function3 {

   public static final EmitFunction INSTANCE = new EmitFunction(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

   @Override
   public final Object invoke(Object collector, Object value, Object continuation) {
      return ((FlowCollector)collector).emit(value, (Continuation)continuation);
   }

   public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
