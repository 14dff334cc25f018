// Stands in for Firestore's Function used as a document filter.
package sync;

public interface Consumer {
    Object apply(Object input);
}
