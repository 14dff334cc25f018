// Stands in for Google Mobile Ads' ad-load session (where its failures are reported).
package adload;

public final class AdLoadSession {
    public final AdLoadListener listener = new AdLoadListener();
}
