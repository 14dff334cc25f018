// Stands in for Firestore's CredentialsProvider (a type HomeRepository's channel constructor takes; no member called).
package D4;

public final class p_2 {
}
