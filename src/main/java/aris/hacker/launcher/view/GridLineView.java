package aris.hacker.launcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A custom view that draws a square grid of lines.
 */
public final class GridLineView extends View {
    public final Paint gridPaint;
    public final int cellSize;

    public GridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellSize = 35;
        Paint p = new Paint();
        gridPaint = p;
        p.setColor(Color.parseColor("#4400FF00")); 
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Math.abs(gridPaint.getStrokeWidth()) < 0.01f) return;
        if (getWidth() < 1) return;
        // The count comes from the width alone and is used for both directions; a width of 100
        // gives 2, so lines at 17, 52 and 87 in each.
        int rows = getWidth() / cellSize;
        int last = rows;
        for (int i = 0; i <= last; i++) {
            // cellSize / 2 is integer division, so 35 gives 17, not 17.5.
            float pos = (i * cellSize) + (cellSize / 2);
            canvas.drawLine(pos, 0f, pos, getHeight(), gridPaint);
            canvas.drawLine(0f, pos, getWidth(), pos, gridPaint);
        }
    }

    public void setBoundaryColor(final int boundaryColor) {
        this.gridPaint.setColor(boundaryColor);
        invalidate();
    }
}
