// Stands in for Play Billing's ProductDetails (billing stand-in): a product parsed from its JSON
// (productId, title, description, oneTimePurchaseOfferDetails); equal when the JSON is.
package store;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfo {
    public final String rawData;
    public final String productId;
    public final String title;
    public final String description;
    private final OfferDetails oneTimeOffer;

    public ProductInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.rawData = json;
        // Only these four keys are read; ProductDetails also parses productType, name and
        // subscription offers, which this stub ignores.
        this.productId = object.getString("productId");
        this.title = object.optString("title");
        this.description = object.optString("description");
        JSONObject offer = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = offer == null ? null : new OfferDetails(offer.getString("formattedPrice"),
                offer.getLong("priceAmountMicros"), offer.getString("priceCurrencyCode"));
    }

    public OfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductInfo && rawData.equals(((ProductInfo) other).rawData);
    }

    @Override
    public int hashCode() {
        return rawData.hashCode();
    }
}
