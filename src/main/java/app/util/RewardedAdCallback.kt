package app.util

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

/** Follows a shown rewarded ad: the ad is used up once shown, and [onWatched] runs when it closes. */
class RewardedAdCallback(private val activity: Activity, private val onWatched: () -> Any?) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AdsUtil.rewardedAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        onWatched()
    }
}
