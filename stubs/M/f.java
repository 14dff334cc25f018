// Stands in for androidx.core's ContinuationOutcomeReceiver: resumes a coroutine with the
// platform call's result, or with its error.
package M;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class f implements OutcomeReceiver {
    public final Continuation continuation;

    public f(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(ResultKt.createFailure(error));
    }
}
