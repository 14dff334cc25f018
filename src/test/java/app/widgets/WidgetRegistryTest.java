package app.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.model.WidgetContext;
import aris.hacker.launcher.view.DNAHelixView;
import aris.hacker.launcher.view.HexGridView;
import binding.PluginBethBinding;
import binding.WidgetDatetimeBinding;
import ui.IndicatorStyle;
import ui.ThemeStyle;
import widget.HomeWidget;
import widgets.LayoutWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetRegistryTest {
    private AppCompatActivity activity;
    private FrameLayout slot;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        activity = controller.setup().get();
        slot = new FrameLayout(activity);
        activity.setContentView(slot);
    }

    /** What HomeActivity.showWidget does with a widget. */
    private View show(HomeWidget widget) {
        widget.init(activity);
        View view = widget.createView(slot);
        slot.addView(view);
        widget.setHost(activity);
        widget.setColor(Color.RED);
        widget.start();
        return view;
    }

    @Test
    public void slotIdsBuildTheirCardOrLayoutAndUnknownIdsNothing() {
        HomeWidget hex = WidgetRegistry.create(ThemeStyle.HEX_GRID.code);
        HexGridView grid = (HexGridView) show(hex);
        assertTrue(show(WidgetRegistry.create(ThemeStyle.PROGRESS.code)).findViewById(aris.hacker.launcher.R.id.memory_progress) != null);
        assertTrue(grid.animating);
        hex.setHost(null);
        assertFalse(grid.animating);
        LayoutWidget beth = (LayoutWidget) WidgetRegistry.create(ThemeStyle.BETH.code);
        show(beth);
        assertTrue(beth.binding instanceof PluginBethBinding);
        assertNull(WidgetRegistry.create(ThemeStyle.MATRIX.code));
    }

    @Test
    public void metaIdsBuildTheirHolderOrClock() {
        View helix = show(WidgetRegistry.createMeta(new WidgetContext(IndicatorStyle.DNA_HELIX.code, 0)));
        assertTrue(((DNAHelixView) helix.findViewById(aris.hacker.launcher.R.id.dna_helix_view)).animating);
        LayoutWidget clock = (LayoutWidget) WidgetRegistry.createMeta(new WidgetContext(IndicatorStyle.DATETIME.code, 0));
        show(clock);
        assertTrue(((WidgetDatetimeBinding) clock.binding).text1.getText().toString().matches("\\d\\d:\\d\\d"));
        assertNull(WidgetRegistry.createMeta(new WidgetContext(IndicatorStyle.RADAR.code, 0)));
    }
}
