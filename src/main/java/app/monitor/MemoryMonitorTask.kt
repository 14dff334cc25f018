/*
 * Each timer tick reads system memory, works out a usage percentage and sends it to the monitor's
 * handler as message 101, or as message 3 with the exception text if anything fails.
 */
package app.monitor

import android.app.ActivityManager
import android.content.Context
import android.os.Message
import app.device.DeviceMemory
import java.math.BigDecimal
import java.util.Random
import java.util.TimerTask
import kotlin.math.abs

class MemoryMonitorTask(val m: MemoryMonitor) : TimerTask() {
    override fun run() {
        val msg = Message.obtain()
        try {
            val am = m.context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)

            val available = mi.availMem
            val total = DeviceMemory.totalMemory()
            val used = total - available
            // Usage is used over total times 100, rounded half-up to two decimals; 3 GB used of 4
            // GB gives 75.00.
            val usage = BigDecimal((used.toDouble() / DeviceMemory.totalMemory()) * 100)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()

            // A negative jitter is nudged by a small random amount
            val jitter = m.jitter
            if (jitter < 0f) {
                // abs(nextInt() % 20) is 0 to 19, so jitter rises by 0.002 to 0.0096 on each tick
                // while it stays negative.
                m.jitter = (abs(Random().nextInt() % 20) + 5) / 2500f + jitter
            }

            if (m.callback != null) {
                m.handler.post(MemoryUpdateTask(m, total, available, usage))
            }

            // A jitter of -0.01 turns 75.0 into 75.75.
            msg.obj = (1 - m.jitter) * usage
            // 101: memory usage update
            msg.what = 101
            m.handler.sendMessage(msg)
        } catch (e: Exception) {
            // 3: error, with the exception text as payload
            msg.what = 3
            msg.obj = e.toString()
            m.handler.sendMessage(msg)
        }
    }
}
