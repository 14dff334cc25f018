/*
 * Builds the premium dialog from dialog_premium and keeps which of its two plan rows is selected.
 * The constructor fills each row's text through describe, gives four views a DialogClickListener
 * with indexes 0 to 3, and ends by selecting plan 0. onPurchaseStatus is an EventBus subscriber.
 * The dismiss listener unregisters this object from the default bus, so no events arrive after the
 * dialog closes.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.billing.BillingProduct;
import app.billing.PurchaseStatus;
import app.purchase.BillingManager;
import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;
import kotlin.jvm.functions.Function1;

/**
 * Offers two plans, productId (index 0) and "premium" (index 1), each with its queried name and
 * price, and buys the selected one. The purchase outcome arrives as a PurchaseStatus event and
 * goes to resultCallback; a completed purchase closes the dialog.
 */
public final class PremiumDialog {
    public final Context context;
    public final String productId;
    public final BaseDialog baseDialog;
    public int selectedIndex;
    /**
     * The caller replaces this to receive each PurchaseStatus; it runs before the check that may
     * close the dialog.
     */
    public Function1 resultCallback = IgnoreResultCallback.INSTANCE;
    private final TextView[] plans;

    public PremiumDialog(Context context, String productId) {
        this.context = context;
        this.productId = productId;
        baseDialog = new BaseDialog(context);
        baseDialog.setContentView(R.layout.dialog_premium);
        // The array order matches the indexes passed to DialogClickListener and select: 0 is the
        // productId row, 1 the premium row.
        plans = new TextView[]{baseDialog.findViewById(R.id.tv_plan_single), baseDialog.findViewById(R.id.tv_plan_premium)};
        plans[0].setText(describe(productId));
        plans[1].setText(describe("premium"));
        plans[0].setOnClickListener(new DialogClickListener(this, 0));
        plans[1].setOnClickListener(new DialogClickListener(this, 1));
        baseDialog.findViewById(R.id.tv_purchase).setOnClickListener(new DialogClickListener(this, 2));
        baseDialog.findViewById(R.id.tv_premium_close).setOnClickListener(new DialogClickListener(this, 3));
        baseDialog.setOnDismissListener(dialog -> EventBus.getDefault().unregister(this));
        select(0);
    }

    private static String describe(String id) {
        BillingProduct product = BillingManager.products.get(id);
        // With no entry for the id the row shows the bare id, for example "premium"; otherwise it
        // shows the name, two spaces, then the formatted price.
        return product == null ? id : product.name + "  " + product.formattedPrice;
    }

    /**
     * Both rows are set on every call, so index 0 or 1 marks exactly one row; any other index is
     * stored but marks neither row.
     */
    public void select(int index) {
        selectedIndex = index;
        plans[0].setSelected(index == 0);
        plans[1].setSelected(index == 1);
    }

    @Subscribe
    public void onPurchaseStatus(PurchaseStatus status) {
        // The callback gets every status, including ones that leave the dialog open.
        resultCallback.invoke(status);
        if (status == PurchaseStatus.PURCHASED_SINGLE || status == PurchaseStatus.PURCHASED_PREMIUM) {
            baseDialog.dismiss();
        }
    }
}
