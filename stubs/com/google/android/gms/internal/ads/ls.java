// Stands in for the background queries of HomeRepository's billing role (billing stand-in, no
// store here): kind 0 (purchases) and kind 1 (product details) both answer the empty result.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class ls implements Callable<Object> {
    /** The app.home.data.HomeRepository that asked. */
    public final Object repository;
    public final int kind;

    public ls(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ms.a;
    }
}
