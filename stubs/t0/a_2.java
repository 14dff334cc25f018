// Stands in for the privacy-sandbox GetTopicsRequest: the ads SDK name and whether the call
// records an observation.
package t0;

public final class a_2 {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public a_2(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
