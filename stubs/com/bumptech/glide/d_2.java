// Stands in for the Google Play services Tasks helpers (Tasks.call, Tasks.forResult) and Firestore's Assert.
package com.bumptech.glide;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import h3.n_2;

public final class d_2 {
    private d_2() {
    }

    /** Runs the callable on the executor; the task completes with its value or exception. */
    public static n_2 c(Executor executor, final Callable callable) {
        final n_2 task = new n_2();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** An already successful task holding the value. */
    public static n_2 j(Object value) {
        n_2 task = new n_2();
        task.setResult(value);
        return task;
    }

    public static void l(boolean condition, String message, Object... args) {
        if (!condition) {
            throw h(message, args);
        }
    }

    /** Always throws; the return type only lets callers write "throw h(...)". */
    public static AssertionError h(String message, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
    }
}
