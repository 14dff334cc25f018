// Stands in for the query-result holder of HomeRepository's billing role (billing stand-in): a
// is the empty result, no purchases and no product details, so the app stays unpaid.
package com.google.android.gms.internal.ads;

import java.util.Collections;

public final class ms {
    public static final Object a = Collections.emptyList();
}
