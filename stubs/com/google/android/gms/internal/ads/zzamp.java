// Stands in for Google Mobile Ads' volley error (zzamp).
package com.google.android.gms.internal.ads;

public class zzamp extends Exception {
    public zzamp(String message) {
        super(message);
    }
}
