// Stands in for Play Billing's BillingClient (billing stand-in, no network): it offers the products
// put in its catalog and answers every purchase unpaid; only a test's own setPaid(true) changes that.
package store;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    private static final Map<String, ProductInfo> catalog = new LinkedHashMap<>();
    private static boolean paid;

    private BillingClient() {
    }

    /** Adds a product the store offers. */
    public static void addProduct(ProductInfo product) {
        catalog.put(product.productId, product);
    }

    /** For tests only: whether purchases go through as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The details of each queried id the catalog holds, in query order. */
    public static List<ProductInfo> queryProductDetails(List<String> productIds) {
        List<ProductInfo> found = new ArrayList<>();
        for (String id : productIds) {
            ProductInfo product = catalog.get(id);
            if (product != null) {
                found.add(product);
            }
        }
        return found;
    }

    /** Runs the purchase flow; true only when the product exists and the purchase was paid. */
    public static boolean launchBillingFlow(Activity activity, String productId) {
        return paid && catalog.containsKey(productId);
    }
}
