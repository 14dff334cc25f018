// Stands in for the privacy-sandbox measurement DeleteRegistrationRequest (the request of deleteRegistrations); MeasurementClient does not support it.
package measurement;

public final class a_2 {
}
