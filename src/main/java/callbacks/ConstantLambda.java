/*
 * Holds six ready-made no-argument Kotlin function objects, ZERO through FIVE, each built with
 * arity 0 and its own index, so callers share these instances instead of allocating new ones.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Every index returns the same shared Unit.INSTANCE value, so the six constants differ only by the
 * index they carry.
 */
public final class ConstantLambda extends Lambda implements Function0 {
    public static final ConstantLambda ZERO = new ConstantLambda(0, 0);
    public static final ConstantLambda ONE = new ConstantLambda(0, 1);
    public static final ConstantLambda TWO = new ConstantLambda(0, 2);
    public static final ConstantLambda THREE = new ConstantLambda(0, 3);
    public static final ConstantLambda FOUR = new ConstantLambda(0, 4);
    public static final ConstantLambda FIVE = new ConstantLambda(0, 5);
    public final int index;

    /**
     * arity is handed to the Kotlin Lambda base; the constants pass 0, which matches the
     * no-argument invoke of Function0.
     */
    public ConstantLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            // Reached by FIVE and by any index outside 0 to 4, negatives included, that the public
            // constructor accepts.
            default:
                return Unit.INSTANCE;
        }
    }
}
