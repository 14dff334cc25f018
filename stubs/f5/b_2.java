// Stands in for the reward listener under this name (kind 3: the rewarded ad the watch
// dialog shows); it records the reward it was granted.
package f5;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class b_2 implements OnUserEarnedRewardListener {
    public final int kind;
    public RewardItem earned;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        earned = reward;
        Log.d("AdsUtil", "User earned reward " + reward.getAmount() + " " + reward.getType());
    }
}
