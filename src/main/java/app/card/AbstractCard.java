package app.card;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import aris.hacker.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * A card that shows device data. From bindData until onStop it reads the battery, the clock and the
 * memory once a second and hands them to the hooks, which do nothing unless a card overrides them.
 */
public abstract class AbstractCard extends BaseCard {
    public static final long REFRESH_MS = 1000L;

    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            refreshHandler.postDelayed(this, REFRESH_MS);
        }
    };

    public AbstractCard(Context context) {
        super(context);
    }

    public void setBatteryPercent(int percent) {
    }

    public void setBatteryStatus(String status) {
    }

    /** s starts with the two-digit day of the month. */
    public void setDate(String s) {
    }

    public void setTime(String s) {
    }

    public void setRamPercent(int percent) {
    }

    /** Used share of the data partition, in percent. */
    public int getStoragePercent() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        return total <= 0 ? 0 : (int) ((total - stat.getAvailableBytes()) * 100 / total);
    }

    /** Used share of the RAM, in percent. */
    public int getMemoryPercent() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) hostContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    @Override
    public void bindData(Function0 callback) {
        super.bindData(callback);
        refreshHandler.removeCallbacks(refreshTask);
        refreshTask.run();
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshHandler.removeCallbacks(refreshTask);
    }

    /** Feeds the hooks once: battery level and state (from the sticky battery broadcast), time, date, RAM. */
    public void refresh() {
        Intent battery = hostContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                setBatteryPercent(level * 100 / scale);
            }
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            setBatteryStatus(hostContext.getString(status == BatteryManager.BATTERY_STATUS_CHARGING
                    ? R.string.battery_charging
                    : status == BatteryManager.BATTERY_STATUS_FULL ? R.string.battery_full : R.string.battery_discharging));
        }
        Date now = new Date();
        setTime(new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(now));
        setDate(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(now));
        setRamPercent(getMemoryPercent());
    }
}
