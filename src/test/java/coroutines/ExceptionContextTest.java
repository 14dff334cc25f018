/*
 * Checks that `ExceptionContext` keeps the exception it was given and answers `get`, `minusKey`,
 * `fold` and `plus` exactly as the wrapped `CoroutineName` context alone would.
 */
package coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;

import org.junit.Test;

public class ExceptionContextTest {

    @Test
    public void lookupsGoToTheWrappedContext() {
        CoroutineName name = new CoroutineName("collector");
        IllegalStateException failure = new IllegalStateException("downstream");
        ExceptionContext context = new ExceptionContext(name, failure);

        assertSame(failure, context.exception);
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(CoroutineName.Key));
        // Folding from 0 gives 1, one step for the single wrapped element.
        assertEquals(1, context.fold(0, IncrementFunction.INSTANCE));
        CoroutineName other = new CoroutineName("other");
        CoroutineContext plus = context.plus(other);
        assertSame(other, plus.get(CoroutineName.Key));
    }
}
