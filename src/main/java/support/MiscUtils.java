package support;

import android.view.View;

/** The default handling of list-row long clicks (ItemClickListener.onItemLongClick): none. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static void handleLongClick(View view) {
    }
}
