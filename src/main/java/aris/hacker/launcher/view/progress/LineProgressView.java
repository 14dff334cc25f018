/*
 * Paints a line gauge: a thin track across the full width, then the bar over it up to the progress
 * percent. setColor keeps both paints in one hue. animateProgress calls setProgress on each
 * animator frame, and setProgress invalidates, so every frame is redrawn.
 */
package aris.hacker.launcher.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar: a thin track across the width and a thick line filled to the progress percent. */
public final class LineProgressView extends View {
    public static final long ANIMATION_MS = 800L;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public LineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 68 of 255 makes the track a faint copy of the bar; setColor keeps the same alpha
        // for any new hue.
        trackPaint.setColor(Color.argb(68, 255, 255, 255));
        barPaint.setColor(Color.WHITE);
    }

    /** Animates the bar from empty to the given percent. */
    public static void animateProgress(LineProgressView view, int percent) {
        ValueAnimator animator = ValueAnimator.ofInt(0, percent);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> view.setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        barPaint.setColor(color);
        // Only the red, green and blue of color are reused; its own alpha is dropped and 68
        // applied to the track.
        trackPaint.setColor(Color.argb(68, Color.red(color), Color.green(color), Color.blue(color)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        trackPaint.setStrokeWidth(h / 4f);
        barPaint.setStrokeWidth(h);
        canvas.drawLine(0, h / 2f, getWidth(), h / 2f, trackPaint);
        // With width 300 and progress 40 the bar ends at x 120. Both lines are centred at h / 2,
        // so the full-height bar covers the quarter-height track.
        canvas.drawLine(0, h / 2f, getWidth() * progress / 100f, h / 2f, barPaint);
    }
}
