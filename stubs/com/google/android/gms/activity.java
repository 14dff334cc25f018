// Stands in for the ads SDK's activity hook that HomeActivity calls before super.onCreate (ads
// stand-in, no network): it only remembers the latest activity for the ads and billing stand-ins.
package com.google.android.gms;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class activity {
    public static WeakReference<Activity> last = new WeakReference<>(null);

    private activity() {
    }

    public static void onCreate(Activity created) {
        last = new WeakReference<>(created);
    }
}
