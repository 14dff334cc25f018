// Stands in for transport-runtime's LogEventDropped.Reason (the one reason the code records; spelling as in the SDK).
package logging;

public enum DropReason {
    INVALID_PAYLOD
}
