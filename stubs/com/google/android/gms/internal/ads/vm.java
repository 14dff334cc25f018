// Stands in for Material SwipeDismissBehavior's settle runnable (under this ads name):
// keeps the drag helper settling frame by frame, then reports a dismissed view to the listener.
package com.google.android.gms.internal.ads;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class vm implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public vm(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a != null && behavior.a.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }
    }
}
