package remote;

import L3.e_2;

import W5.g_2;

import app.dispatch.E_2;
import app.dispatch.w_2;

import k6.n_2;

import m6.d_2;

import t0.f;

public final class RemoteFetcher {

    public final f store;

    public RemoteFetcher(f store) {
        this.store = store;
    }

    public e_2 handleRequest(t0.a_2 request) {
        g_2.e(request, "request");
        d_2 defaultDispatcher = E_2.a;
        // A new object holding this fetcher and the request is built on every call, so nothing
        // carries over between requests.
        return M3.b_2.b(w_2.d(w_2.a(n_2.a), new r0.a_2(this, request, null)));
    }
}
