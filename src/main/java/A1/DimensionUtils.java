package A1;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels for the views that size their strokes in dp. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
