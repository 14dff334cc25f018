// Stands in for the privacy-sandbox TopicsManagerFutures' suspend block: the body async runs,
// which asks the fetcher's store for the request's topics.
package r0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import remote.RemoteFetcher;

public final class a_2 implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final RemoteFetcher fetcher;
    public final t0.a_2 request;

    public a_2(RemoteFetcher fetcher, t0.a_2 request, Continuation<?> completion) {
        this.fetcher = fetcher;
        this.request = request;
    }

    /** A tail call: returns the topics or the suspended marker, as a suspend function does. */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return fetcher.store.getTopics(request, continuation);
    }
}
