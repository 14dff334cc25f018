// Stands in for Google Mobile Ads' FullScreenContentCallback (ads stand-in): hears that a
// full-screen ad was shown and then dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
