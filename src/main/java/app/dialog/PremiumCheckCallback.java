/*
 * Runs when the product details query returns. It first closes the waiting dialog and then decides
 * what to report through the result callback. A premium user gets PURCHASED_PREMIUM straight away.
 * If the number of returned details differs from the number of products queried, it logs both
 * lists and reports NONE. Otherwise it opens a PremiumDialog for the product, which reports later
 * through the same callback.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import app.billing.PurchaseStatus;
import app.prefs.PreferenceStore;

import aris.hacker.launcher.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class PremiumCheckCallback extends Lambda implements Function1 {
    public final BaseDialog dialog;
    public final Function1 callback;
    public final List productList;
    public final Context context;
    public final String productId;

    public PremiumCheckCallback(BaseDialog baseDialog, Function1 resultCallback, ArrayList arrayList, Context context, String str) {
        super(1);
        this.dialog = baseDialog;
        this.callback = resultCallback;
        this.productList = arrayList;
        this.context = context;
        this.productId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "productDetailsList");
        // The waiting dialog is closed first, on every path.
        dialog.dismiss();
        boolean isPremium = PreferenceStore.isPremium();
        Function1 resultCallback = this.callback;
        if (isPremium) {
            if (1 != 0) {
                Log.d("PremiumDialog", "isPremium");
            }
            resultCallback.invoke(PurchaseStatus.PURCHASED_PREMIUM);
        } else {
            List list2 = productList;
            // A size mismatch counts as a failed query, e.g. two products queried but one detail
            // returned reports NONE.
            if (list.size() != list2.size()) {
                if (1 != 0) {
                    Log.d("PremiumDialog", "productDetailsList.size != queryList.size");
                }
                // The queried list and the returned list are logged side by side, separated by " -
                // ".
                String str2 = list2 + " - " + list;
                Intrinsics.checkNotNullParameter(str2, "message");
                if (1 != 0) {
                    Log.d("PremiumDialog", str2);
                }
                resultCallback.invoke(PurchaseStatus.NONE);
            } else {
                PremiumDialog premiumDialog = new PremiumDialog(context, productId);
                // The new dialog is given the caller's callback, so on this path the result comes
                // from the dialog and not from here.
                premiumDialog.resultCallback = resultCallback;
                if (1 != 0) {
                    Log.d("PremiumDialog", "show");
                }
                premiumDialog.baseDialog.show();
                // The dialog is registered on the default EventBus after it is shown, so it
                // receives events posted from then on.
                EventBus.getDefault().register(premiumDialog);
            }
        }
        return Unit.INSTANCE;
    }
}
