// Stands in for small helpers in Firestore code: a StringBuilder start and an int comparison.
package helpers;

public final class Support {
    private Support() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static boolean isSame(int a, int b) {
        return a == b;
    }
}
