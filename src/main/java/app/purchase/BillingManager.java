package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.billing.BillingProduct;
import app.billing.PurchaseStatus;
import app.dialog.PremiumCheckCallback;
import app.prefs.PreferenceStore;
import aris.hacker.launcher.ui.base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import store.BillingClient;
import store.ProductInfo;

/**
 * The app's side of the store: queries the products the premium dialog offers and runs
 * purchases. Premium is recorded ("is_premium") only when the store reports the premium plan paid.
 */
public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();

    /** The products the last query found, by product id. */
    public static final Map<String, BillingProduct> products = new LinkedHashMap<>();

    private BillingManager() {
    }

    /**
     * Queries productId and "premium" behind a loading dialog; PremiumCheckCallback then answers
     * resultCallback at once (already premium, or products missing) or shows the premium dialog.
     */
    public static void showPremiumDialog(Context context, String productId, Function1<? super PurchaseStatus, Unit> resultCallback) {
        BaseDialog loading = new BaseDialog(context);
        loading.setContentView(new ProgressBar(context));
        loading.show();
        ArrayList<String> query = new ArrayList<>(Arrays.asList(productId, "premium"));
        ArrayList<BillingProduct> found = new ArrayList<>();
        for (ProductInfo info : BillingClient.queryProductDetails(query)) {
            BillingProduct product = new BillingProduct(info);
            products.put(product.productId, product);
            found.add(product);
        }
        new PremiumCheckCallback(loading, resultCallback, query, context, productId).invoke(found);
    }

    /** Buys productId; the outcome is posted as a PurchaseStatus event. */
    public static void launchPurchase(String productId, Activity activity) {
        PurchaseStatus status = PurchaseStatus.PURCHASE_FAILED;
        if (BillingClient.launchBillingFlow(activity, productId)) {
            status = "premium".equals(productId) ? PurchaseStatus.PURCHASED_PREMIUM : PurchaseStatus.PURCHASED_SINGLE;
            if (status == PurchaseStatus.PURCHASED_PREMIUM) {
                PreferenceStore.getPreferences().edit().putBoolean("is_premium", true).apply();
            }
        }
        EventBus.getDefault().post(status);
    }
}
