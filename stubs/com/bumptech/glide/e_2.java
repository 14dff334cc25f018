// Stands in for Firestore's Logger (debug logging).
package com.bumptech.glide;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    /** Level 1 is debug; higher levels are warnings. */
    public static void i(int level, String tag, String message) {
        if (level <= 1) {
            Log.d("Firestore", tag + ": " + message);
        } else {
            Log.w("Firestore", tag + ": " + message);
        }
    }

    public static void g(String tag, String message) {
        i(1, tag, message);
    }
}
