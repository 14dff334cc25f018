// Stands in for a Google Mobile Ads request whose errors are recorded (ads stand-in: nothing is fetched).
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class rc {
    public final List<zzamp> errors = new ArrayList<>();

    public synchronized void d(zzamp error) {
        errors.add(error);
        Log.w("Ads", "Ad request failed: " + error.getMessage());
    }
}
