/*
 * One click listener shared by the premium dialog's controls, with kind choosing the action. Kinds
 * 0 and 1 select that option, kind 2 starts a purchase for the selected option, and any other kind
 * dismisses the dialog. A purchase needs an Activity, so kind 2 does nothing when the dialog's
 * context is not one.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.purchase.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumDialog owner;

    public DialogClickListener(PremiumDialog premiumDialog, int i3) {
        this.kind = i3;
        this.owner = premiumDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity;
        PremiumDialog dialog = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Clicking the option that is already selected does nothing, so select runs only
                // on a real change.
                if (dialog.selectedIndex != 0) {
                    dialog.select(0);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                if (dialog.selectedIndex != 1) {
                    dialog.select(1);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context context = dialog.context;
                // Any non-Activity context leaves activity null, which skips the purchase below.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // Index 0 buys the dialog's own productId, and any other index buys the fixed
                    // "premium" product.
                    if (dialog.selectedIndex == 0) {
                        BillingManager.launchPurchase(dialog.productId, activity);
                        break;
                    } else {
                        BillingManager.launchPurchase("premium", activity);
                        break;
                    }
                }
                break;
            // Every kind other than 0, 1 and 2 closes the dialog.
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.baseDialog.dismiss();
                return;
        }
    }
}
