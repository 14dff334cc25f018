/*
 * A shared one-argument callback that reads its argument as a Number's int value, discards it and
 * returns Unit; a non-Number argument fails the cast with ClassCastException, and null throws
 * NullPointerException.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoreValueLambda extends Lambda implements Function1 {
    public static final IgnoreValueLambda INSTANCE = new IgnoreValueLambda(1);

    public IgnoreValueLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
