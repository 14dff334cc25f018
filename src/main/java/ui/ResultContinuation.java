package ui;

public final class ResultContinuation extends P5.c_2 {
    public Object result;
    public final ThemeLoader coroutine;
    public int flags;

    public ResultContinuation(ThemeLoader loader, N5.d_2 completion) {
        super(completion);
        this.coroutine = loader;
    }

    /**
     * Stores the value, sets the top bit of flags so that it becomes negative, and re-enters load
     * with this object.
     */
    @Override
    public final Object n(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return this.coroutine.load(this);
    }
}
