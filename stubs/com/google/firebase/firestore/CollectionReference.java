// Stands in for Firestore's CollectionReference: get() reads the collection's documents from its local file.
package com.google.firebase.firestore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import h3.n_2;

public final class CollectionReference {
    private final File source;

    CollectionReference(File source) {
        this.source = source;
    }

    /** A task that completes with the documents as field maps, or fails when the source can't be read. */
    public n_2 get() {
        return com.bumptech.glide.d_2.c(E4.l_2.b, () -> {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8));
            List<Map<String, Object>> documents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, object.get(key));
                }
                documents.add(fields);
            }
            return documents;
        });
    }
}
