// Stands in for Play In-App Review's ReviewInfo.
package review;

public interface ReviewDetails {
}
