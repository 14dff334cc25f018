package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import app.device.DeviceMemory;

import kotlin.Unit;

import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryMonitorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void postsTheUsageFromTheMemoryInfoToTheChartAndTheCallback() {
        long total = DeviceMemory.INSTANCE.totalMemory();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = total / 4;
        info.totalMem = total;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        LineChartView chart = new LineChartView(context);
        MemoryMonitor monitor = new MemoryMonitor(context, chart);
        long[] reported = new long[2];
        monitor.setCallback((t, available, usage) -> {
            reported[0] = t;
            reported[1] = available;
            return Unit.INSTANCE;
        });

        new MemoryMonitorTask(monitor).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(total, reported[0]);
        assertEquals(total / 4, reported[1]);
        assertEquals(75f, chart.getLineChartData().getLines().get(0).getValues().get(0).getY(), 0.01f);
    }
}
