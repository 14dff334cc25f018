/*
 * Draws a square outline at each end of the view, each as wide as the view is tall, joined by a
 * line across the middle.
 */
package aris.hacker.launcher.view;

import A1.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A custom view which draws a square at each end joined by a horizontal line.
 */
public final class HorizontalLineView extends View {
    
    public final Paint paint = new Paint();
    public final float strokeWidth;

    public final float centerStrokeWidth;

    public HorizontalLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        strokeWidth = DimensionUtils.dpToPx(0.5f, context);
        centerStrokeWidth = DimensionUtils.dpToPx(0.5f, context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(strokeWidth);

        // Inset by the stroke width at the top, bottom and left so the stroke is not cut off at
        // the edge; the right side stops at x = height.
        canvas.drawRect(
                strokeWidth,
                strokeWidth,
                getHeight(),
                getHeight() - strokeWidth,
                paint
        );

        // The line runs from x = height to x = width − height at mid-height, so on a 200 by 20
        // view it spans 20 to 180 at y = 10.
        float centerX = getHeight();
        float centerY = getHeight() / 2.0f;
        float centerWidth = (float) getWidth() - getHeight();

        paint.setStrokeWidth(centerStrokeWidth);
        canvas.drawLine(centerX, centerY, centerWidth, centerY, paint);
        // Restores the end-square width, since the two widths are kept separately even though both
        // come from dpToPx(0.5f).
        paint.setStrokeWidth(strokeWidth);

        canvas.drawRect(
                (float) getWidth() - getHeight(),
                strokeWidth,
                (float) getWidth() - strokeWidth,
                getHeight() - strokeWidth,
                paint
        );
    }

    public final void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
