package callbacks;

import V5.l_2;

import W5.h_2;

public final class IgnoreValueLambda extends h_2 implements l_2 {
    public static final IgnoreValueLambda INSTANCE = new IgnoreValueLambda(1);

    public IgnoreValueLambda(int arity) {
        super(arity);
    }

    /**
     * The argument must be a Number. Any other type throws ClassCastException, and null throws
     * NullPointerException on intValue().
     */
    @Override
    public final Object i(Object value) {
        ((Number) value).intValue();
        return J5.h_2.a;
    }
}
