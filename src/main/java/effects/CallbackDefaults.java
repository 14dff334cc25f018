package effects;

import callbacks.ConstantLambda;

/**
 * The no-op callbacks TerminalLineView and TerminalWindowView hold before start, before their first
 * layout and after their animation has finished. Each is one of the shared no-op ConstantLambdas.
 */
public final class CallbackDefaults {
    public static final ConstantLambda DEFAULT_ANIMATION_CALLBACK = ConstantLambda.ZERO;
    public static final ConstantLambda DEFAULT_PENDING = ConstantLambda.ONE;
    public static final ConstantLambda LINE_HORIZONTAL_DONE = ConstantLambda.TWO;
    public static final ConstantLambda LINE_VERTICAL_DONE = ConstantLambda.THREE;
    public static final ConstantLambda WINDOW_DEFAULT_CALLBACK = ConstantLambda.FOUR;
    public static final ConstantLambda WINDOW_DEFAULT_PENDING = ConstantLambda.FIVE;
    public static final ConstantLambda WINDOW_DONE = ConstantLambda.ZERO;

    private CallbackDefaults() {
    }
}
