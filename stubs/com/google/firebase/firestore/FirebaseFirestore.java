// Stands in for Firestore's FirebaseFirestore: the database it is bound to, and collections read from a
// local document source on this machine.
package com.google.firebase.firestore;

import java.io.File;

import core.AppContextHolder;
import model.DatabaseRef;

public final class FirebaseFirestore {
    /** The local document source: a folder holding one "<collection>.json" (a JSON array of documents)
     *  per collection; null means the app's files/documents folder. */
    public static File documentsDir;

    public final DatabaseRef b;

    public static FirebaseFirestore getInstance() {
        return new FirebaseFirestore(new DatabaseRef("local", "(default)"));
    }

    public CollectionReference collection(String path) {
        File dir = documentsDir != null ? documentsDir : new File(AppContextHolder.instance.getFilesDir(), "documents");
        return new CollectionReference(new File(dir, path + ".json"));
    }

    public FirebaseFirestore(DatabaseRef database) {
        this.b = database;
    }
}
