// Stands in for Google Mobile Ads' volley error listener.
package com.google.android.gms.internal.ads;

public interface p2_2 {
    void d(zzamp error);
}
