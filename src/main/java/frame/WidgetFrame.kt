package frame

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import aris.hacker.launcher.databinding.WidgetFrameBinding

/** The bordered frame around a slot widget: a "/slot/N/" caption and the content the widget goes into. */
class WidgetFrame {
    lateinit var mBinding: WidgetFrameBinding
    lateinit var mContent: ViewGroup

    /** Colours the caption and the border. */
    fun setColor(color: Int) {
        mBinding.tvSlot.setTextColor(color)
        (mBinding.root.background?.mutate() as? GradientDrawable)?.setStroke(BORDER_PX, color)
    }

    companion object {
        const val BORDER_PX = 2
    }
}
