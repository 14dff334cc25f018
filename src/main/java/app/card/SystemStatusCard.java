/*
 * Shows time, battery, storage and RAM percents as rings with text, plus a memory chart driven by
 * a MemoryMonitor, all in one theme color. createView must run first, because it binds every view
 * field and builds the monitor around the chart. Every other method reads those fields through a
 * guard that throws UninitializedPropertyAccessException, naming the field's layout id, while the
 * field is still null. The lifecycle calls run the superclass step and then forward to the
 * monitor. bindData fills the storage ring once and then starts the monitor, while battery, time
 * and RAM values arrive through the setters.
 */
package app.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.progress.RingProgressView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lecho.lib.hellocharts.view.LineChartView;

import app.monitor.MemoryMonitor;
import app.text.PercentText;

public final class SystemStatusCard extends AbstractCard {
    /**
     * Created in createView together with the chart view and null before that, which is why every
     * method that touches it guards against null first.
     */
    public MemoryMonitor presenter;
    public TextView tvTime;
    public RingProgressView progressBatteryPercent;
    public TextView tvBatteryPercent;
    public TextView tvBattery;
    public RingProgressView progressStoragePercent;
    public TextView tvStoragePercent;
    public TextView tvStorage;
    public RingProgressView progressRamPercent;
    public TextView tvRamPercent;
    public TextView tvRam;
    public TextView tvMemoryUsage;

    @Override
    public final void applyThemeColor(int i) {
        // Each guard below follows the same pattern: a null field throws
        // UninitializedPropertyAccessException with the field's layout name, and the throw null
        // after it is never reached because that call always throws.
        TextView q = this.tvTime;
        if (q == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_time");
            throw null;
        }
        q.setTextColor(i);
        // The ring fields are declared as RingProgressView but read into ColorfulRingProgressView
        // locals, which compiles only because RingProgressView is a subtype of it; setThemeColor
        // is called through that type.
        ColorfulRingProgressView r = this.progressBatteryPercent;
        if (r == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_battery_percent");
            throw null;
        }
        r.setThemeColor(i);
        TextView s = this.tvBatteryPercent;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_battery_percent");
            throw null;
        }
        s.setTextColor(i);
        TextView t = this.tvBattery;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_battery");
            throw null;
        }
        t.setTextColor(i);
        ColorfulRingProgressView u = this.progressStoragePercent;
        if (u == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_storage_percent");
            throw null;
        }
        u.setThemeColor(i);
        TextView v = this.tvStoragePercent;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_storage_percent");
            throw null;
        }
        v.setTextColor(i);
        TextView w = this.tvStorage;
        if (w == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_storage");
            throw null;
        }
        w.setTextColor(i);
        ColorfulRingProgressView x = this.progressRamPercent;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_ram_percent");
            throw null;
        }
        x.setThemeColor(i);
        TextView y = this.tvRamPercent;
        if (y == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_ram_percent");
            throw null;
        }
        y.setTextColor(i);
        TextView z = this.tvRam;
        if (z == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_ram");
            throw null;
        }
        z.setTextColor(i);
        TextView view = this.tvMemoryUsage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_memory_usage");
            throw null;
        }
        view.setTextColor(i);
        MemoryMonitor presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Besides tinting the views, the color value itself is stored in the monitor's
        // currentIndex field.
        presenter.currentIndex = i;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MemoryMonitor presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The superclass step runs before the monitor is resumed; a card resumed before createView
        // throws here instead of resuming the monitor.
        presenter.resume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MemoryMonitor presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Pausing and stopping go to the monitor the same way, and both throw if createView has
        // not yet built it.
        presenter.pause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MemoryMonitor presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        presenter.stop();
    }

    @Override
    public final void bindData(Function0 callback) {
        super.bindData(callback);
        // Storage is read once per bind, and the text and the ring get the same value; for example
        // 42 gives a 42 percent text and a ring set to 42.
        int j = getStoragePercent();
        TextView v = this.tvStoragePercent;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_storage_percent");
            throw null;
        }
        PercentText.showPercent(j, "%", v);
        RingProgressView u = this.progressStoragePercent;
        if (u == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_storage_percent");
            throw null;
        }
        u.setPercent(j);
        MemoryMonitor presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The monitor is started last, after the callback and the storage fill, so bindData must
        // come after createView.
        presenter.start();
    }

    @Override
    public final View createView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.hostContext;
        // The layout is inflated with parent for its layout parameters but not attached, which
        // leaves attachment to whoever calls inflateView.
        View view = LayoutInflater.from(context).inflate(2131558545, parent, false);
        View view1 = view.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(view1, "view.findViewById(R.id.tv_time)");
        this.tvTime = (TextView) view1;
        View view2 = view.findViewById(R.id.progress_battery_percent);
        Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.progress_battery_percent)");
        this.progressBatteryPercent = (RingProgressView) view2;
        View view3 = view.findViewById(R.id.tv_battery_percent);
        Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.tv_battery_percent)");
        this.tvBatteryPercent = (TextView) view3;
        View view4 = view.findViewById(R.id.tv_battery);
        Intrinsics.checkNotNullExpressionValue(view4, "view.findViewById(R.id.tv_battery)");
        this.tvBattery = (TextView) view4;
        View view5 = view.findViewById(R.id.progress_storage_percent);
        Intrinsics.checkNotNullExpressionValue(view5, "view.findViewById(R.id.progress_storage_percent)");
        this.progressStoragePercent = (RingProgressView) view5;
        View view6 = view.findViewById(R.id.tv_storage_percent);
        Intrinsics.checkNotNullExpressionValue(view6, "view.findViewById(R.id.tv_storage_percent)");
        this.tvStoragePercent = (TextView) view6;
        View view7 = view.findViewById(R.id.tv_storage);
        Intrinsics.checkNotNullExpressionValue(view7, "view.findViewById(R.id.tv_storage)");
        this.tvStorage = (TextView) view7;
        View view8 = view.findViewById(R.id.progress_ram_percent);
        Intrinsics.checkNotNullExpressionValue(view8, "view.findViewById(R.id.progress_ram_percent)");
        this.progressRamPercent = (RingProgressView) view8;
        View view9 = view.findViewById(R.id.tv_ram_percent);
        Intrinsics.checkNotNullExpressionValue(view9, "view.findViewById(R.id.tv_ram_percent)");
        this.tvRamPercent = (TextView) view9;
        View view10 = view.findViewById(R.id.tv_ram);
        Intrinsics.checkNotNullExpressionValue(view10, "view.findViewById(R.id.tv_ram)");
        this.tvRam = (TextView) view10;
        View view11 = view.findViewById(R.id.tv_memory_usage);
        Intrinsics.checkNotNullExpressionValue(view11, "view.findViewById(R.id.tv_memory_usage)");
        this.tvMemoryUsage = (TextView) view11;
        // The chart is looked up by a raw id; if it is missing, the not-null check below fails
        // before the monitor is built.
        LineChartView view12 = (LineChartView) view.findViewById(2131362247);
        Intrinsics.checkNotNullExpressionValue(view12, "chartView");
        // The monitor gets the host context and the chart, so it exists only once the layout has
        // been inflated.
        this.presenter = new MemoryMonitor(context, view12);
        return view;
    }

    @Override
    public final void setBatteryPercent(int i) {
        // Battery updates write the text and the ring from the same value; the guards make any
        // call before createView throw.
        TextView s = this.tvBatteryPercent;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_battery_percent");
            throw null;
        }
        PercentText.showPercent(i, "%", s);
        RingProgressView r = this.progressBatteryPercent;
        if (r == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_battery_percent");
            throw null;
        }
        r.setPercent(i);
    }

    @Override
    public final void setTime(String s) {
        TextView q = this.tvTime;
        if (q == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_time");
            throw null;
        }
        // The time text is shown exactly as passed in, with no formatting here.
        q.setText(s);
    }

    @Override
    public final void setRamPercent(int i) {
        TextView y = this.tvRamPercent;
        if (y == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_ram_percent");
            throw null;
        }
        // RAM follows the same text-then-ring order as battery; for example 65 sets both the
        // percent text and the ring to 65.
        PercentText.showPercent(i, "%", y);
        RingProgressView x = this.progressRamPercent;
        if (x == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress_ram_percent");
            throw null;
        }
        x.setPercent(i);
    }

    /**
     * Only the context is handed on here; all views and the monitor are created later in
     * createView.
     */
    public SystemStatusCard(Context context) {
        super(context);
    }
}
