package v1

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.model.WidgetContext

/**
 * A meta widget: builds its view, takes the theme colour, starts, and runs only while its host is
 * resumed (pause/resume follow the host's lifecycle once observeLifecycle is called).
 */
abstract class BaseWidgetHolder(val context: Context, val widgetContext: WidgetContext) {
    /** The view createView returned, set by inflateView. */
    lateinit var mView: View
    var isRunning = false

    fun inflateView(parent: ViewGroup): View = createView(parent).also { mView = it }

    abstract fun createView(viewGroup: ViewGroup): View

    abstract fun setColor(color: Int)

    open fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                else -> Unit
            }
        })
    }

    open fun resume() {
        isRunning = true
    }

    open fun pause() {
        isRunning = false
    }

    open fun start(callback: () -> Unit) {
        callback()
    }

    /** Battery level in percent from the sticky battery broadcast; -1 when unknown. */
    fun percent(): Int {
        val battery: Intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }
}
