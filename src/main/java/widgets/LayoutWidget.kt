/*
 * Inflates a data-binding layout for a slot and colours it. setColor walks the view tree from the
 * binding's root, and the other HomeWidget steps do nothing.
 */
package widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import aris.hacker.launcher.view.HorizontalLineView
import widget.HomeWidget

/** A data-binding layout in a slot; the theme colour goes to its texts and lines. */
open class LayoutWidget(val layoutId: Int) : HomeWidget {
    lateinit var binding: ViewDataBinding

    override fun init(activity: AppCompatActivity) = Unit

    override fun createView(parent: ViewGroup): View {
        // Passing false leaves adding the view to the slot to the caller. setColor reads this
        // binding, so createView must run before it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return binding.root
    }

    override fun setHost(host: AppCompatActivity?) = Unit

    override fun setColor(color: Int) = tint(binding.root, color)

    override fun start() = Unit

    fun tint(view: View, color: Int) {
        // The first matching branch wins, and views of any other type keep their own colours.
        // Groups recurse into every child, so texts and lines are tinted at any depth.
        when (view) {
            is TextView -> view.setTextColor(color)
            is HorizontalLineView -> view.setColor(color)
            is ViewGroup -> for (i in 0 until view.childCount) tint(view.getChildAt(i), color)
        }
    }
}
