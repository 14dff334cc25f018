// Stands in for Firestore's AsyncQueue.TimerId.
package E4;

public enum e_2 {
    CONNECTIVITY_ATTEMPT_TIMER
}
