/*
 * Draws a ring arc whose sweep shows a percentage, and animates it toward a new value one percent
 * per frame. setPercent only records the target. Each onDraw paints the current value, steps
 * currentPercent once toward targetPercent and invalidates again until the two match, so a change
 * from 20 to 80 takes sixty frames.
 */
package aris.hacker.launcher.view;

import A1.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class BatteryView extends View {
    /**
     * Reused on every draw so that onDraw allocates no rectangle.
     */
    public final RectF arcBounds = new RectF();
    public final float inset;
    public final Paint strokePaint;

    public int targetPercent;
    public int currentPercent;

    public BatteryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.inset = DimensionUtils.dpToPx(4.0f, context);
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setStrokeWidth(DimensionUtils.dpToPx(4.0f, context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#EE04FCF2"));
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float f = this.inset;
        // The bounds run from inset to size minus inset on each side; the stroke is centred on
        // them and inset equals the stroke width, so the arc is not cut off at the edge.
        int width = (int) (getWidth() - f);
        int height = (int) (getHeight() - f);
        RectF rectF = this.arcBounds;
        rectF.set(f, f, width, height);
        
        // Convert percentage to angle (360 degrees)
        float angle = (this.currentPercent * 360F) / 100F;
        
        // The sweep starts at the canvas zero angle and runs clockwise; 25 percent gives 90
        // degrees.
        canvas.drawArc(rectF, 0f, angle, false, this.strokePaint);

        if (this.currentPercent != this.targetPercent) {
            if (this.targetPercent > this.currentPercent) {
                this.currentPercent++;
            } else {
                this.currentPercent--;
            }
            invalidate();
        }
    }

    public final void setColor(int color) {
        this.strokePaint.setColor(color);
        invalidate();
    }

    public final void setPercent(int percent) {
        this.targetPercent = percent;
        invalidate();
    }
}
