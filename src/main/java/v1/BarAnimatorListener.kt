package v1

import android.animation.Animator
import android.animation.ValueAnimator
import aris.hacker.launcher.view.progress.BarProgressView
import java.util.Random

/** On each repeat, sends the bar from where it is to a new random level in 0..99 (kind 0: BAR meta widget). */
class BarAnimatorListener(val animator: ValueAnimator, val bar: BarProgressView, val kind: Int) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        animator.setIntValues(bar.progress, Random().nextInt(100))
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit
}
