// Stands in for the connection-state listener HomeRepository.create takes (billing stand-in):
// b says whether the service is connected, so the purchases query runs.
package com.google.android.gms.internal.ads;

public final class hs {
    public boolean b;
}
