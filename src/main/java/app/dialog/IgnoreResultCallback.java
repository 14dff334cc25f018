package app.dialog;

import app.billing.PurchaseStatus;

/**
 * Shared callback that accepts a PurchaseStatus and discards it.
 */
public final class IgnoreResultCallback extends W5.h_2 implements V5.l_2 {
    public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback(1);

    @Override
    public final Object i(Object obj) {
        W5.g_2.e((PurchaseStatus) obj, "it");
        return J5.h_2.a;
    }

    public IgnoreResultCallback(int i3) {
        super(i3);
    }
}
