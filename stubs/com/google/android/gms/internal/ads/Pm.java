// Stands in for the completion listener under this name; kind 11 logs a failed query
// of HomeRepository's billing role.
package com.google.android.gms.internal.ads;

import android.util.Log;

import tasks.ResultHandler;
import tasks.Task;

public final class Pm implements ResultHandler {
    public final int kind;
    public final Object owner;

    public Pm(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("HomeRepository", "Billing query failed", task.getException());
        }
    }
}
