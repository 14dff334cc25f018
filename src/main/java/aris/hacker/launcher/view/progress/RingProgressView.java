package aris.hacker.launcher.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

/** A ring gauge for a whole percent, shown at once or swept up to it from 0. */
public final class RingProgressView extends ColorfulRingProgressView {
    public static final long ANIMATION_MS = 1000L;

    private int percent;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
        super.setPercent(percent);
    }

    /** Sweeps the ring from 0 to the percent, starting after delayMs; without animate it just shows the percent. */
    public void animateProgress(int delayMs, boolean animate) {
        if (!animate) {
            super.setPercent(percent);
            return;
        }
        super.setPercent(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, percent);
        animator.setStartDelay(delayMs);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> super.setPercent((Float) a.getAnimatedValue()));
        animator.start();
    }
}
