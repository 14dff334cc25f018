// Stands in for the privacy-sandbox measurement WebTriggerRegistrationRequest (the request of registerWebTrigger); MeasurementClient does not support it.
package measurement;

public final class e_2 {
}
