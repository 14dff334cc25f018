// Stands in for a GMA internal type that parcel.CounterState takes as its payload (a j_2, as
// the copy constructor casts it).
package com.google.android.gms.internal.ads;

public class HC extends F1.j_2 {
}
