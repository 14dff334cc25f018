// Stands in for the GMS runnable under this name; kind 10 delivers a sign-in
// response to its handler (posted by app.auth.SignInServiceStub).
package com.google.android.gms.internal.ads;

import app.auth.ResponseEnvelope;
import signin.SignInResponseHandler;

public final class wv implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public wv(int kind, Object a, Object b, boolean unused) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind != 10) {
            throw new IllegalStateException("wv kind " + kind + " is not supported");
        }
        ((SignInResponseHandler) a).onSignInResponse((ResponseEnvelope) b);
    }
}
