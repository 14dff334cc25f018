package app.monitor

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.view.LineChartView
import java.util.Timer

/**
 * Samples the memory usage once a second on a timer thread (MemoryMonitorTask) and draws the last
 * readings as a line on the chart. The task reports to [handler]: what 101 with the usage percent
 * as a Float, what 3 with an error text.
 */
class MemoryMonitor(val context: Context, val chart: LineChartView) {
    /** Called on the main thread with total bytes, available bytes and the used percent. */
    var callback: ((Long, Long, Float) -> Unit)? = null

    /** Share taken off each charted reading; a negative value is moved a little toward 0 per reading. */
    var jitter = 0f

    /** Colour of the chart line (the card's theme colour). */
    @JvmField
    var currentIndex = Color.GREEN

    val points = ArrayList<PointValue>()
    var nextX = 0f
    var paused = false
    var timer: Timer? = null

    val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_USAGE -> if (!paused) addPoint(msg.obj as Float)
            MSG_ERROR -> Log.e(TAG, msg.obj as String)
        }
        true
    }

    fun addPoint(usage: Float) {
        points.add(PointValue(nextX++, usage))
        if (points.size > MAX_POINTS) points.removeAt(0)
        val line = Line(ArrayList(points)).setColor(currentIndex).setHasPoints(false).setFilled(true)
        chart.lineChartData = LineChartData(listOf(line))
    }

    fun start() {
        stop()
        timer = Timer(TAG, true).apply { schedule(MemoryMonitorTask(this@MemoryMonitor), 0L, PERIOD_MS) }
    }

    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    companion object {
        const val TAG = "MemoryMonitor"
        const val MSG_USAGE = 101
        const val MSG_ERROR = 3
        const val PERIOD_MS = 1000L
        const val MAX_POINTS = 30
    }
}
