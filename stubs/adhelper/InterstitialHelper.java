// Stands in for Google Mobile Ads' interstitial holder (the ad it has loaded, if any).
package adhelper;

import com.google.android.gms.internal.ads.vd;

public final class InterstitialHelper {
    public vd loadedAd;
}
