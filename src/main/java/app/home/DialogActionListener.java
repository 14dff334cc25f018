/*
 * Runs one of several click actions chosen by kind against a single captured target, which each
 * case casts to its own type. Some kinds clear the home input, open the policy page, open a
 * FindMoreDialog editor in CREATE mode, or close a ClosablePanel. The watch-ads case grants access
 * at once when an ad was already watched. Otherwise it sends the request through AdsUtil's
 * rewarded ad, with owner.onAdWatched as the callback.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import aris.hacker.launcher.ui.base.BaseDialog;

import com.google.android.gms.internal.ads.lb;
import aris.hacker.launcher.databinding.HomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.FindMoreDialog;
import app.dialog.EditMode;
import app.dialog.WatchAdsToAccessDialog;
import app.util.AdsUtil;
import app.util.AppLauncherUtils;
import app.util.RewardedAdCallback;
import app.widget.ClosablePanel;
import app.widget.InfoPanel;
import app.widget.ToolPanel;

public final class DialogActionListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Cast in each case; a target whose type does not match kind throws ClassCastException on
     * click.
     */
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                HomeBinding binding = (HomeBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Clears the field by setting an empty string rather than null.
                binding.etInput.setText("");
                return;
            case 1:
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                AppLauncherUtils.openPolicyPage(context);
                return;
            case 2:
                FindMoreDialog dialog = (FindMoreDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.showEditor(EditMode.CREATE, "");
                return;
            case 3:
                WatchAdsToAccessDialog owner = (WatchAdsToAccessDialog) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When an ad was already watched, a click takes the first branch: the grant
                // callback runs before the dialog is dismissed.
                boolean adWatched = owner.adWatched;
                BaseDialog watchAdsDialog = owner.dialog;
                if (adWatched) {
                    owner.onGranted.invoke();
                    watchAdsDialog.dismiss();
                } else {
                    Context ownerContext = owner.context;
                    if (ownerContext instanceof Activity) {
                        Activity activity = (Activity) ownerContext;
                        // Bound reference to owner.onAdWatched. It runs either after an ad is
                        // shown or straight away when none is loaded.
                        Function0 callback = owner::onAdWatched;
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        // The static rewardedAd slot is read once into a local, so the null check
                        // and the later use see the same value.
                        lb ad = AdsUtil.rewardedAd;
                        // No ad is ready. A load is started and callback.invoke() runs at once instead
                        // of waiting for the ad.
                        if (ad == null) {
                            if (true) {
                                Log.d("AdsUtil", "The rewarded ad wasn't ready yet.");
                            }
                            AdsUtil.loadRewardedAd(activity);
                            callback.invoke();
                        } else {
                            // The ready ad gets a RewardedAdCallback that wraps the activity and
                            // callback before ad.b is called; loadRewardedAd is then requested
                            // again.
                            ad.c.b = new RewardedAdCallback(activity, callback);
                            ad.b(activity, new f5.b_2(3));
                            AdsUtil.loadRewardedAd(activity);
                        }
                    } else {
                        // With a non-Activity context no ad is attempted, and the dialog is
                        // dismissed without calling onGranted.
                        if (true) {
                            Log.e("WatchAdsToAccessDialog", "context is not activity");
                        }
                        watchAdsDialog.dismiss();
                    }
                }
                return;
            case 4:
                ClosablePanel panel = (ClosablePanel) target;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                panel.close();
                return;
            case 5:
                ToolPanel toolPanel = (ToolPanel) target;
                Intrinsics.checkNotNullParameter(toolPanel, "this$0");
                return;
            case 6:
                ToolPanel otherToolPanel = (ToolPanel) target;
                Intrinsics.checkNotNullParameter(otherToolPanel, "this$0");
                return;
            default:
                InfoPanel infoPanel = (InfoPanel) target;
                Intrinsics.checkNotNullParameter(infoPanel, "this$0");
                return;
        }
    }
}
