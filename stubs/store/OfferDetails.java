// Stands in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (billing stand-in).
package store;

public final class OfferDetails {
    /**
     * Play Billing exposes these values through getters, not public fields.
     */
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    public OfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
