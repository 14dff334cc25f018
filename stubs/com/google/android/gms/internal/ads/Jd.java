// Stands in for a Google Mobile Ads interstitial event listener.
package com.google.android.gms.internal.ads;

public interface Jd {
    void x(String metadata, int exceptionCode, String exceptionMessage, boolean flag);
}
