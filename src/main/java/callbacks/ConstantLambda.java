package callbacks;

import V5.a_2;

import W5.h_2;

/**
 * Every index returns the same shared J5.h_2.a value, so the six constants differ only by the
 * index they carry.
 */
public final class ConstantLambda extends h_2 implements a_2 {
    public static final ConstantLambda ZERO = new ConstantLambda(0, 0);
    public static final ConstantLambda ONE = new ConstantLambda(0, 1);
    public static final ConstantLambda TWO = new ConstantLambda(0, 2);
    public static final ConstantLambda THREE = new ConstantLambda(0, 3);
    public static final ConstantLambda FOUR = new ConstantLambda(0, 4);
    public static final ConstantLambda FIVE = new ConstantLambda(0, 5);
    public final int index;

    public ConstantLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Any index above 4, not just 5, takes the default branch, which returns the same value as the
     * others.
     */
    @Override
    public final Object b() {
        switch (index) {
            case 0:
                return J5.h_2.a;
            case 1:
                return J5.h_2.a;
            case 2:
                return J5.h_2.a;
            case 3:
                return J5.h_2.a;
            case 4:
                return J5.h_2.a;
            default:
                return J5.h_2.a;
        }
    }
}
