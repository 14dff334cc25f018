// Stands in for the ads SDK's activity hook that HomeActivity calls before super.onCreate (ads
// stand-in, no network): there is nothing to set up.
package com.google.android.gms;

import android.app.Activity;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity created) {
    }
}
