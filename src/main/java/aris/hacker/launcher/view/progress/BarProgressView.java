/*
 * Draws a bar whose filled height is the progress percent of the view. Each setter stores its
 * value and calls invalidate, so the next onDraw repaints with the latest colour and progress.
 */
package aris.hacker.launcher.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A vertical bar filled from the bottom to the progress percent, in barColor. */
public final class BarProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barColor = Color.GREEN;
    private int progress;

    public BarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(barColor);
        float h = getHeight();
        // The top edge is the height minus the filled share: at height 200 and progress 25 the
        // rect spans y 150 to 200. Progress is used as given, without clamping to 0..100.
        canvas.drawRect(0, h - h * progress / 100f, getWidth(), h, paint);
    }
}
