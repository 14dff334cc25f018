package v1

import android.animation.ValueAnimator
import aris.hacker.launcher.view.progress.BarProgressView

/** Moves the bar to the animator's current value (kind 0: the BAR meta widget). */
class BarClickListener(val bar: BarProgressView, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        bar.progress = animation.animatedValue as Int
    }
}
