// Stands in for Google Mobile Ads' loaded rewarded ad (ads stand-in, no network): showing it
// tells its content callback the ad showed, grants the reward, then tells it the ad closed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class lb {
    /** Holds the full-screen content callback the app attaches before showing (field b). */
    public static final class ContentCallbackHolder {
        public FullScreenContentCallback b;
    }

    public final ContentCallbackHolder c = new ContentCallbackHolder();
    public final RewardItem reward;

    public lb(RewardItem reward) {
        this.reward = reward;
    }

    /** Shows the ad. */
    public void b(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = c.b;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(reward);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
