package app.util

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.lb
import java.util.concurrent.atomic.AtomicBoolean

/** Keeps one rewarded ad ready for the ad gate (ads stand-in: the ad is made here, nothing is fetched). */
object AdsUtil {
    @JvmField
    val isLoading = AtomicBoolean(false)

    /** The loaded ad; null until loaded and again once shown. */
    @JvmField
    var rewardedAd: lb? = null

    /** Loads the next rewarded ad unless one is ready or already loading. */
    @JvmStatic
    fun loadRewardedAd(activity: Activity) {
        if (rewardedAd != null || !isLoading.compareAndSet(false, true)) return
        rewardedAd = lb(RewardItem("unlock", 1))
        isLoading.set(false)
    }
}
