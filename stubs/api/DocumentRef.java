// Stands in for Firestore's DocumentReference (a document key in a database).
package api;

import com.google.firebase.firestore.FirebaseFirestore;

import model.DocKey;

public final class DocumentRef {
    public final FirebaseFirestore firestore;
    public final DocKey key;

    public DocumentRef(FirebaseFirestore firestore, DocKey key) {
        this.firestore = firestore;
        this.key = key;
    }
}
