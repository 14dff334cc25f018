// Stands in for a loaded Google Mobile Ads interstitial (ads stand-in: releasing it only marks it closed).
package com.google.android.gms.internal.ads;

public final class vd {
    public boolean released;

    public void d0() {
        released = true;
    }
}
