// Stands in for Play In-App Review's ReviewManager: no Play Store here, so every review request yields a no-op review.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import review.ReviewDetailsImpl;
import tasks.PendingTask;

public final class ai {
    /** The Handler the review flow's result receiver runs on. */
    public final Object d = new Handler(Looper.getMainLooper());

    public PendingTask requestReviewFlow() {
        return com.bumptech.glide.d_2.j(new ReviewDetailsImpl(true, null));
    }
}
