// Stands in for Firestore's UserData.ParseContext (where in the user data the parser is).
package com.bumptech.glide.manager;

import model.FieldPathRef;
import userdata.ParseAccumulator;

public final class s_2 {
    public final int kind;
    /** True for an array element. */
    public final boolean c;
    /** The ParseAccumulator. */
    public final Object d;
    /** The FieldPathRef, null inside arrays. */
    public final Object e;

    public s_2(int kind, ParseAccumulator accumulator, FieldPathRef path, boolean arrayElement) {
        this.kind = kind;
        this.d = accumulator;
        this.e = path;
        this.c = arrayElement;
    }

    public RuntimeException r(String reason) {
        FieldPathRef path = (FieldPathRef) e;
        String where = path == null || path.isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + reason + where);
    }

    /** Whether the data is written (set, merge or update) rather than a query argument. */
    public boolean w() {
        int source = ((ParseAccumulator) d).dataSource;
        return source == 1 || source == 2 || source == 3;
    }
}
