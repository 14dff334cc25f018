package app.dialog;

import android.content.Context;
import android.util.Log;

import app.billing.PurchaseStatus;
import app.prefs.PreferenceStore;
import app.purchase.BillingManager;

import aris.hacker.launcher.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs with the queried product details. The loading dialog is dismissed first on every path.
 */
public final class PremiumCheckCallback extends W5.h_2 implements V5.l_2 {
    public final BaseDialog dialog;
    public final V5.l_2 callback;
    public final List productList;
    public final Context context;
    public final String productId;

    public PremiumCheckCallback(BaseDialog baseDialog, androidx.lifecycle.V_2 resultCallback, ArrayList arrayList, Context context, String str) {
        super(1);
        this.dialog = baseDialog;
        this.callback = resultCallback;
        this.productList = arrayList;
        this.context = context;
        this.productId = str;
    }

    @Override // V5.l_2
    public final Object i(Object obj) {
        List list = (List) obj;
        W5.g_2.e(list, "productDetailsList");
        dialog.dismiss();
        boolean isPremium = PreferenceStore.isPremium();
        V5.l_2 resultCallback = this.callback;
        // A user who is already premium gets PURCHASED_PREMIUM and sees no dialog.
        if (isPremium) {
            if (1 != 0) {
                Log.d("PremiumDialog", "isPremium");
            }
            resultCallback.i(PurchaseStatus.PURCHASED_PREMIUM);
        } else {
            List list2 = productList;
            // A size mismatch (for example 2 queried, 1 returned) reports NONE and shows no
            // dialog.
            if (list.size() != list2.size()) {
                if (1 != 0) {
                    Log.d("PremiumDialog", "productDetailsList.size != queryList.size");
                }
                String str2 = list2 + " - " + list;
                W5.g_2.e(str2, "message");
                if (1 != 0) {
                    Log.d("PremiumDialog", str2);
                }
                resultCallback.i(PurchaseStatus.NONE);
            } else {
                BillingManager billingManager = BillingManager.INSTANCE;
                PremiumDialog premiumDialog = new PremiumDialog(context, productId);
                // The caller's callback is handed on so the premium dialog's outcome reaches it.
                premiumDialog.resultCallback = (androidx.lifecycle.V_2) resultCallback;
                if (1 != 0) {
                    Log.d("PremiumDialog", "show");
                }
                premiumDialog.baseDialog.show();
                A6.e_2.b().i(premiumDialog);
            }
        }
        return J5.h_2.a;
    }
}
