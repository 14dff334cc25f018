// Stands in for the sectorprogressview library's ColorfulRingProgressView (not served here): a
// ring in a faint theme colour with an arc in the theme colour for the percent it shows.
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int themeColor = Color.GREEN;
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setThemeColor(int color) {
        themeColor = color;
        invalidate();
    }

    /** The share of the ring the arc covers, 0 to 100. */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setColor(Color.argb(60, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)));
        canvas.drawOval(oval, paint);
        paint.setColor(themeColor);
        canvas.drawArc(oval, -90f, 360f * percent / 100f, false, paint);
    }
}
