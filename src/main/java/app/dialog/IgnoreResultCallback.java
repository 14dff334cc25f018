/*
 * Accepts a PurchaseStatus result and discards it, returning Unit. It only checks that the
 * argument is a non-null PurchaseStatus and throws otherwise.
 */
package app.dialog;

import app.billing.PurchaseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultCallback extends Lambda implements Function1 {
    /**
     * The single shared instance, built with arity 1.
     */
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PurchaseStatus) obj, "it");
        return Unit.INSTANCE;
    }

    public IgnoreResultCallback(int i3) {
        super(i3);
    }
}
