// Stands in for a GMA internal whose static int the ads parcel classes read (and ignore).
package com.google.android.gms.internal.ads;

public final class i4_2 {
    public static int c;
}
