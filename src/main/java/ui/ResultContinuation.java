/*
 * Holds the resume state for ThemeLoader.load: when resumed, it stores the value in result, sets
 * the sign bit of flags and calls load again with itself.
 */
package ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final ThemeLoader coroutine;
    public int flags;

    public ResultContinuation(ThemeLoader loader, Continuation completion) {
        super(completion);
        this.coroutine = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return this.coroutine.load(this);
    }
}
