/*
 * Refreshes a battery ring on each resume with two values: the percent from
 * BaseWidgetHolder.percent, and a label chosen by the charging status in the sticky battery
 * broadcast.
 */
package v1

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.model.WidgetContext
import aris.hacker.launcher.R

/** A ring meta widget that shows the battery level and whether it is charging, refreshed on resume. */
abstract class BaseRingHolder(context: Context, widgetContext: WidgetContext) :
    BaseWidgetHolder(context, widgetContext) {

    abstract fun setPercent(percent: Int)

    abstract fun setLabel(label: String)

    override fun resume() {
        super.resume()
        // percent() returns -1 when the level is unknown, and clamping it to 0 shows an empty ring
        // instead.
        setPercent(percent().coerceAtLeast(0))
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        // A missing broadcast gives a null status, which counts as not charging, as does any other
        // status such as discharging. A full battery counts as charging.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        setLabel(context.getString(if (charging) R.string.battery_charging else R.string.card_label_battery))
    }
}
