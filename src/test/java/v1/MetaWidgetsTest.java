/*
 * Tests the widget holders under Robolectric against a test-driven lifecycle. `start` inflates
 * each holder into a `FrameLayout`, sets red, makes it observe `owner` and starts it. Moving the
 * owner between RESUMED and STARTED checks that animated kinds run only while resumed. `setUp`
 * sends a sticky battery broadcast (57 of 100, charging), which the text and battery-ring widgets
 * show.
 */
package v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.model.WidgetContext;
import aris.hacker.launcher.view.DNAHelixView;
import aris.hacker.launcher.view.HexGridView;
import aris.hacker.launcher.view.WaveformView;
import aris.hacker.launcher.view.progress.BarProgressView;
import aris.hacker.launcher.view.progress.RingProgressView;
import c1.TextStatsBinding;
import com.google.android.gms.internal.ads.Ab;
import core.AppContextHolder;

import java.time.Duration;
import java.util.Set;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetaWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every holder in a test; `setUp` puts it in RESUMED first.
     */
    private final Owner owner = new Owner();

    /**
     * A minimal lifecycle owner whose state the test sets directly through `registry`.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Before
    public void setUp() {
        // Sets the application context holder before any holder is built.
        AppContextHolder.INSTANCE.setInstance(RuntimeEnvironment.getApplication());
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        // Sent sticky, so a receiver registered later still gets the 57% charging state.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
    }

    /**
     * The holder observes `owner` before `start`, so it follows the owner's state from the start.
     */
    private <T extends BaseWidgetHolder> T start(T holder) {
        assertNotNull(holder.inflateView(new FrameLayout(context)));
        holder.setColor(Color.RED);
        holder.observeLifecycle(owner);
        holder.start(() -> Unit.INSTANCE);
        return holder;
    }

    private ThemedWidgetHolder kind(int kind) {
        return start(new ThemedWidgetHolder(context, new WidgetContext(0, 0), kind));
    }

    @Test
    public void animatedKindsRunWithTheirHostAndStopWhenPaused() {
        ThemedWidgetHolder dna = kind(ThemedWidgetHolder.DNA), hex = kind(ThemedWidgetHolder.HEX);
        ThemedWidgetHolder audio = kind(ThemedWidgetHolder.AUDIO);
        assertTrue(((DNAHelixView) dna.getWidgetView()).animating);
        assertEquals(Color.RED, ((HexGridView) hex.getWidgetView()).color);
        // Dropping to STARTED stops the DNA and waveform animations; returning to RESUMED restarts
        // them.
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(dna.isRunning() || ((WaveformView) audio.getWidgetView()).animating);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(hex.isRunning() && ((WaveformView) audio.getWidgetView()).animating);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void barsAnimateAndPauseAndResume() {
        ThemedWidgetHolder bar = kind(ThemedWidgetHolder.BAR);
        // For the bar kind, `getWidgetView` returns the animators, one per bar child.
        Set<Animator> animators = (Set<Animator>) bar.getWidgetView();
        ViewGroup bars = (ViewGroup) bar.mView;
        assertEquals(bars.getChildCount(), animators.size());
        bar.pause();
        for (Animator animator : animators) assertTrue(animator.isPaused());
        bar.resume();
        // 150 ms of looper time after resume is enough for the bars to show some progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        int total = 0;
        for (int i = 0; i < bars.getChildCount(); i++) {
            BarProgressView view = (BarProgressView) bars.getChildAt(i);
            assertEquals(Color.RED, view.getBarColor());
            total += view.getProgress();
        }
        assertTrue(total > 0);
    }

    @Test
    public void textAndRoboKindsShowTheirContent() {
        TextStatsBinding stats = (TextStatsBinding) kind(ThemedWidgetHolder.TEXT).getWidgetView();
        assertEquals("57%", stats.battery.getText().toString());
        assertEquals(Build.VERSION.RELEASE, stats.android.getText().toString());
        assertEquals(Color.RED, stats.year.getCurrentTextColor());
        Ab robo = (Ab) kind(ThemedWidgetHolder.ROBO).getWidgetView();
        assertNotNull(((ImageView) robo.f_2).getAnimation());
        assertNotNull(((ImageView) robo.d).getColorFilter());
    }

    @Test
    public void batteryRingShowsTheLevelAndTakesTheColourThroughItsBinding() {
        MetaWidgetHolder holder = start(new MetaWidgetHolder(context, new WidgetContext(0, 0)));
        holder.resume();
        assertEquals("57%", holder.getBinding().percentText.getText().toString());
        assertEquals("CHARGING", holder.getBinding().labelText.getText().toString());
        // The ring is only checked to lie in [20, 80), not to equal 57.
        int percent = ((RingProgressView) holder.getBinding().ringGroup.getChildAt(0)).getPercent();
        assertTrue(percent >= 20 && percent < 80);
        holder.setColor(Color.BLUE);
        // The colour goes through the data binding, so pending bindings must run before the text
        // colour is read.
        holder.getBinding().executePendingBindings();
        assertEquals(Color.BLUE, holder.getBinding().percentText.getCurrentTextColor());
    }
}
