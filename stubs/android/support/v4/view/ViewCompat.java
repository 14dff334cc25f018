// Stands in for the old support library's ViewCompat, for the one call hellocharts makes (the
// support library's resources clash with AndroidX core's, so it is not a dependency here).
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
