/*
 * Keeps the clock current by running tick once a second on the main thread. start runs it at once,
 * each run reposts itself, and setHost(null) removes the pending run. Each run formats the current
 * moment into six text fields.
 */
package widgets

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import aris.hacker.launcher.R
import binding.WidgetDatetimeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A clock (layout_widget_datetime) showing the time and date, updated every second until replaced. */
open class DatetimeWidget : LayoutWidget(R.layout.layout_widget_datetime) {
    val handler = Handler(Looper.getMainLooper())
    val tick = object : Runnable {
        override fun run() {
            show(Date())
            handler.postDelayed(this, TICK_MS)
        }
    }

    override fun start() {
        // Dropping any pending tick first stops a second start from running two self-reposting
        // chains side by side.
        handler.removeCallbacks(tick)
        tick.run()
    }

    override fun setHost(host: AppCompatActivity?) {
        if (host == null) handler.removeCallbacks(tick)
    }

    fun show(now: Date) {
        // binding is set only by LayoutWidget.createView, so show must not run before the view is
        // created.
        val b = binding as WidgetDatetimeBinding
        b.text1.text = format("HH:mm", now)
        b.text2.text = format("ss", now)
        b.text3.text = format("EEEE", now)
        b.text4.text = format("dd", now)
        b.text5.text = format("MMM", now)
        b.text6.text = format("yyyy", now)
    }

    /**
     * Locale.ENGLISH keeps day and month names in English whatever the device locale, e.g.
     * "Monday" and "Jan".
     */
    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    companion object {
        const val TICK_MS = 1000L
    }
}
