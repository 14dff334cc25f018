// Stands in for Firestore's Supplier (a transaction body run by the persistence layer).
package functions;

public interface Action {
    Object get();
}
