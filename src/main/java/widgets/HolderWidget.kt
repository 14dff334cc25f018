package widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import v1.BaseWidgetHolder
import widget.HomeWidget

/**
 * A meta widget in a slot: started and resumed once its view is in place, then paused and resumed
 * with the activity; paused when replaced.
 */
class HolderWidget(val build: (Context) -> BaseWidgetHolder) : HomeWidget {
    lateinit var holder: BaseWidgetHolder
    lateinit var activity: AppCompatActivity

    override fun init(activity: AppCompatActivity) {
        this.activity = activity
        holder = build(activity)
    }

    override fun createView(parent: ViewGroup): View = holder.inflateView(parent)

    override fun setHost(host: AppCompatActivity?) {
        if (host == null) holder.pause()
    }

    override fun setColor(color: Int) = holder.setColor(color)

    override fun start() {
        holder.observeLifecycle(activity)
        holder.start { }
        holder.resume()
    }
}
