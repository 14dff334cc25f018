/*
 * Draws a 2 px white line centred across the width, from the top down to the progress percent of
 * the height. setProgress either sets the value at once and invalidates, or runs a ValueAnimator
 * that writes progress and invalidates on each frame, with a ProgressAnimatorListener attached for
 * this view.
 */
package aris.hacker.launcher.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import callbacks.ProgressAnimatorListener;

/**
 * A vertical line drawn from the top down to the progress percent of the height. An animated
 * change sweeps to the new value and then falls back to 0 (ProgressAnimatorListener).
 */
public final class VerticalLineProgressView extends View {
    public static final int DEFAULT_PROGRESS = 0;
    public static final long ANIMATION_MS = 600L;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress = DEFAULT_PROGRESS;

    public VerticalLineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    public void setProgress(int progress, boolean animate) {
        if (!animate) {
            this.progress = progress;
            invalidate();
            return;
        }
        // The sweep starts from the current field, so a call made while an animation runs begins
        // where the line is drawn now.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            this.progress = (Integer) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // At height 400 and progress 50 the line ends at y 200.
        canvas.drawLine(x, 0, x, getHeight() * progress / 100f, paint);
    }
}
