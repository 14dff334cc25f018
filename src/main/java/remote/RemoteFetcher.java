/*
 * Turns a t0.a_2 request into a coroutine started with async on a new main-dispatcher scope,
 * running r0.a_2 with this fetcher and the request, and passes the resulting Deferred through
 * M3.b_2.b, whose e_2 goes back to the caller.
 */
package remote;

import L3.e_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;

import t0.f;

public final class RemoteFetcher {

    public final f store;

    public RemoteFetcher(f store) {
        this.store = store;
    }

    public e_2 handleRequest(t0.a_2 request) {
        Intrinsics.checkNotNullParameter(request, "request");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // CoroutineScope() gives each call its own Job, so the task is not cancelled along with
        // any outer scope; CoroutineStart.DEFAULT schedules it at once.
        return M3.b_2.b(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new r0.a_2(this, request, null)));
    }
}
