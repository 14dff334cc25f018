/*
 * Flattens a store ProductInfo into a value object. The constructor copies the id, title and
 * description, and takes the price text, the price in micros and the currency code from the
 * one-time purchase offer when there is one. equals, hashCode and toString cover all seven fields,
 * and the source ProductInfo stays in productDetails.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import store.OfferDetails;
import store.ProductInfo;

public final class BillingProduct {
    public final String productId;
    public final String name;
    public final String description;
    public final String formattedPrice;
    public final Long priceAmountMicros;
    public final String priceCurrencyCode;
    public final ProductInfo productDetails;

    /**
     * productDetails and its productId, title and description must be non-null, or the Intrinsics
     * checks throw before any field is set. formattedPrice is never null either, because of the
     * fallback below, so hashCode can call hashCode on these four fields directly.
     */
    public BillingProduct(ProductInfo productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        String productId = productDetails.productId;
        Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
        String name = productDetails.title;
        Intrinsics.checkNotNullExpressionValue(name, "productDetails.title");
        String description = productDetails.description;
        Intrinsics.checkNotNullExpressionValue(description, "productDetails.description");
        OfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        String formattedPrice;
        // When there is no offer, or the offer's formattedPrice is null, this gives an empty
        // string, while micros and currency below become null instead. For a product without a
        // one-time offer the result is formattedPrice "", priceAmountMicros null and
        // priceCurrencyCode null.
        if (oneTimePurchaseOfferDetails == null || (formattedPrice = oneTimePurchaseOfferDetails.formattedPrice) == null) {
            formattedPrice = "";
        }
        // The offer getter is called again for each value, and each result is null-checked on its
        // own.
        OfferDetails oneTimePurchaseOfferDetails2 = productDetails.getOneTimePurchaseOfferDetails();
        Long priceAmountMicros = oneTimePurchaseOfferDetails2 != null ? Long.valueOf(oneTimePurchaseOfferDetails2.priceAmountMicros) : null;
        OfferDetails oneTimePurchaseOfferDetails3 = productDetails.getOneTimePurchaseOfferDetails();
        String priceCurrencyCode = oneTimePurchaseOfferDetails3 != null ? oneTimePurchaseOfferDetails3.priceCurrencyCode : null;
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.productDetails = productDetails;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingProduct)) {
            return false;
        }
        BillingProduct billingProduct = (BillingProduct) obj;
        String otherProductId = billingProduct.productId;
        String ownProductId = this.productId;
        if (!Intrinsics.areEqual(ownProductId, otherProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, billingProduct.name) || !Intrinsics.areEqual(this.description, billingProduct.description) || !Intrinsics.areEqual(this.formattedPrice, billingProduct.formattedPrice) || !Intrinsics.areEqual(this.priceAmountMicros, billingProduct.priceAmountMicros) || !Intrinsics.areEqual(this.priceCurrencyCode, billingProduct.priceCurrencyCode) || !Intrinsics.areEqual(this.productDetails, billingProduct.productDetails)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in field order and wraps on int overflow. productId's
        // hash ends up multiplied by 31 six times, and a null priceAmountMicros or
        // priceCurrencyCode adds 0.
        int result = (((this.productId.hashCode() * 31 + this.name.hashCode()) * 31 + this.description.hashCode()) * 31 + this.formattedPrice.hashCode()) * 31;
        Long micros = this.priceAmountMicros;
        int hash = (result + (micros == null ? 0 : micros.hashCode())) * 31;
        String currencyCode = this.priceCurrencyCode;
        // The last term uses the hash of productDetails.rawData, not that of productDetails
        // itself.
        return this.productDetails.rawData.hashCode() + ((hash + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every field in declaration order, with productDetails printed through its own
        // toString.
        StringBuilder sb = new StringBuilder("BillingProduct(productId=");
        sb.append(this.productId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", formattedPrice=");
        sb.append(this.formattedPrice);
        sb.append(", priceAmountMicros=");
        sb.append(this.priceAmountMicros);
        sb.append(", priceCurrencyCode=");
        sb.append(this.priceCurrencyCode);
        sb.append(", productDetails=");
        sb.append(this.productDetails);
        sb.append(")");
        return sb.toString();
    }
}
