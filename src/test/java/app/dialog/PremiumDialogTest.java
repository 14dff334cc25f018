/*
 * Drives the premium dialog against a billing client whose products and paid flag the test sets
 * statically. Each open passes a callback that records every reported PurchaseStatus, so a test
 * can check the results in order. A product appears only after offer adds it. While unpaid, a
 * purchase ends in failure. The @After hook clears the paid flag so it cannot carry over into the
 * next test.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.PurchaseStatus;
import app.prefs.PreferenceStore;
import app.purchase.BillingManager;
import aris.hacker.launcher.R;
import kotlin.Unit;
import store.BillingClient;
import store.ProductInfo;

@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {
    private final List<PurchaseStatus> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a product JSON from the id, title and one-time price. The dialog shows the title and
     * the formatted price.
     */
    private static void offer(String id, String title, String price) throws Exception {
        BillingClient.addProduct(new ProductInfo("{\"productId\":\"" + id + "\",\"title\":\"" + title
                + "\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price
                + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\"}}"));
    }

    private Dialog open(String productId) {
        // The listener returns Unit because it implements a Kotlin function type called from Java.
        BillingManager.showPremiumDialog(activity, productId, status -> {
            results.add(status);
            return Unit.INSTANCE;
        });
        // The dialog is taken as Robolectric's latest one, which is the dialog this call just
        // showed.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void unpaid() {
        BillingClient.setPaid(false);
    }

    @Test
    public void listsTheQueriedProductsAndAPurchaseEndsUnpaid() throws Exception {
        offer("theme_matrix", "Matrix theme", "$1.99");
        offer("premium", "Premium", "$4.99");
        Dialog dialog = open("theme_matrix");
        // The title and the price are joined with two spaces.
        assertEquals("Matrix theme  $1.99", text(dialog, R.id.tv_plan_single));
        assertEquals("Premium  $4.99", text(dialog, R.id.tv_plan_premium));

        dialog.findViewById(R.id.tv_plan_premium).performClick();
        // Clicking a plan marks it selected, and the selected plan is what tv_purchase buys.
        assertTrue(dialog.findViewById(R.id.tv_plan_premium).isSelected());
        dialog.findViewById(R.id.tv_purchase).performClick();
        // With paid still false, the purchase fails, premium stays off and the dialog stays open
        // for another try.
        assertEquals(Arrays.asList(PurchaseStatus.PURCHASE_FAILED), results);
        assertFalse(PreferenceStore.isPremium());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_premium_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingProductsReportNoneAndOnlyAPaidPremiumPurchaseMakesPremium() throws Exception {
        open("theme_unknown");
        // An unknown product reports NONE at once.
        assertEquals(Arrays.asList(PurchaseStatus.NONE), results);

        offer("theme_globe", "Globe theme", "$0.99");
        offer("premium", "Premium", "$4.99");
        Dialog dialog = open("theme_globe");
        BillingClient.setPaid(true);
        dialog.findViewById(R.id.tv_purchase).performClick();
        // The paid single purchase is at index 1 because opening theme_globe reported nothing. It
        // closes the dialog without making the user premium.
        assertEquals(PurchaseStatus.PURCHASED_SINGLE, results.get(1));
        assertFalse(PreferenceStore.isPremium());
        assertFalse(dialog.isShowing());

        dialog = open("theme_globe");
        dialog.findViewById(R.id.tv_plan_premium).performClick();
        dialog.findViewById(R.id.tv_purchase).performClick();
        assertEquals(PurchaseStatus.PURCHASED_PREMIUM, results.get(2));
        // Only the premium plan sets the premium preference.
        assertTrue(PreferenceStore.isPremium());

        open("theme_globe");
        // Once premium is set, opening the dialog reports PURCHASED_PREMIUM right away.
        assertEquals(PurchaseStatus.PURCHASED_PREMIUM, results.get(3));
    }
}
