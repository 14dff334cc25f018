// Stands in for a Firestore class-initialisation marker the parser reads before building an error.
package mapper;

public final class TypeSupport {
    public static int initState = 1;

    private TypeSupport() {
    }
}
