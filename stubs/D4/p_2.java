// Stands in for Firestore's CredentialsProvider (the auth token attached to calls; none here).
package D4;

public final class p_2 {
    public final String token;

    public p_2(String token) {
        this.token = token;
    }
}
