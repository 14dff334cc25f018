/*
 * A ring-style widget holder built on a data-binding layout. createView inflates the layout and
 * attaches a new RingWidgetState. The setters then write percent, label, colour and lifecycle
 * owner into the bound views or that state. start gives every ring in ringGroup a random percent,
 * starts its animation and then runs the callback.
 */
package v1

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import aris.hacker.launcher.view.progress.RingProgressView
import binding.MetaWidgetBatteryBinding as LayoutMetaWidgetBinding
import java.util.Random
import kotlin.math.abs
import app.model.WidgetContext

class MetaWidgetHolder(context: Context, widgetContext: WidgetContext) :
    BaseRingHolder(context, widgetContext) {

    /**
     * Set only in createView, so calling any other override first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutMetaWidgetBinding

    @SuppressLint("SetTextI18n")
    override fun setPercent(percent: Int) {
        binding.percentText.text = "${percent}%"
        binding.percentRing.percent = percent
    }

    override fun setLabel(label: String) {
        binding.labelText.text = label
    }

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    override fun setColor(color: Int) {
        // Uses safe calls, so it does nothing if state or its color is null; createView sets state
        // to avoid that.
        binding.state?.color?.value = color
    }

    override fun start(callback: () -> Unit) {
        val ringGroup = binding.ringGroup
        for (idx in 0 until ringGroup.childCount) {
            val view = ringGroup.getChildAt(idx) as RingProgressView
            // The remainder of nextInt() % 60 lies in -59..59, so abs gives 0..59 and the result
            // is 20..79.
            view.percent = abs(Random().nextInt() % 60) + 20
            // The first argument grows by 200 per ring: 0, 200, 400 for the first three children.
            view.animateProgress(idx * 200, true)
        }
        // Runs immediately after the animations are started, not when they finish.
        callback()
    }

    override fun createView(viewGroup: ViewGroup): View {
        binding = DataBindingUtil.inflate<LayoutMetaWidgetBinding>(
            LayoutInflater.from(context),
            2131558502,
            viewGroup,
            false
        )
        binding.state = RingWidgetState()
        return binding.root
    }
}
