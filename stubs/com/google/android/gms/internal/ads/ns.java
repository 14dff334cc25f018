// Stands in for the state holder of HomeRepository's billing role (billing stand-in).
package com.google.android.gms.internal.ads;

public final class ns {
}
