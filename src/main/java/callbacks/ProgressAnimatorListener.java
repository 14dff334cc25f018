/*
 * Animator listener that sets a VerticalLineProgressView back to progress 0 when the animation it
 * watches ends; the other three callbacks only reject a null animator.
 */
package callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;

import aris.hacker.launcher.view.progress.VerticalLineProgressView;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final VerticalLineProgressView progressView;

    public ProgressAnimatorListener(VerticalLineProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // also resets the view, not just one that runs to the end.
        this.progressView.setProgress(0, false);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
