// Stands in for a Google Mobile Ads ad-load failure listener.
package com.google.android.gms.internal.ads;

public interface ss {
    void b(int errorCode, long latencyMillis);

    void e(int errorCode, String errorMessage, long latencyMillis);
}
