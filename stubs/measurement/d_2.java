// Stands in for the privacy-sandbox measurement WebSourceRegistrationRequest (the request of registerWebSource); MeasurementClient does not support it.
package measurement;

public final class d_2 {
}
