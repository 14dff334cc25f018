// Stands in for Play In-App Review's ReviewInfo implementation (the flow's intent, or a no-op).
package review;

import android.app.PendingIntent;

public final class ReviewDetailsImpl implements ReviewDetails {
    public final boolean isNoOp;
    public final PendingIntent pendingIntent;

    public ReviewDetailsImpl(boolean isNoOp, PendingIntent pendingIntent) {
        this.isNoOp = isNoOp;
        this.pendingIntent = pendingIntent;
    }
}
