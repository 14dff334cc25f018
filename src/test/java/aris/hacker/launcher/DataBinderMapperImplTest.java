/*
 * Checks the data-binding mapper in two ways. DataBindingUtil.inflate must turn each tagged layout
 * into its generated binding class. DataBinderMapperImpl's getDataBinder and getLayoutId must
 * handle views with a missing, mismatched or unknown layout tag. Tags take the form
 * "layout/<layout name>_0".
 */
package aris.hacker.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.MetaWidgetBatteryBinding;
import binding.PluginBethBinding;
import binding.PluginFutureBinding;
import binding.PluginLinear0Binding;
import binding.PluginLinear1Binding;
import binding.WidgetArcBinding;
import binding.WidgetDatetimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The throwaway FrameLayout supplies parent layout params, and false keeps the inflated root
     * unattached to it.
     */
    private ViewDataBinding inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
    }

    @Test
    public void dataBindingUtilYieldsTheBindingOfEachTaggedLayout() {
        assertTrue(inflate(R.layout.layout_meta_widget_battery) instanceof MetaWidgetBatteryBinding);
        assertTrue(inflate(R.layout.layout_plugin_beth) instanceof PluginBethBinding);
        assertTrue(inflate(R.layout.layout_plugin_future) instanceof PluginFutureBinding);
        assertTrue(inflate(R.layout.layout_plugin_linear0) instanceof PluginLinear0Binding);
        assertTrue(inflate(R.layout.layout_plugin_linear1) instanceof PluginLinear1Binding);
        assertTrue(inflate(R.layout.layout_widget_arc) instanceof WidgetArcBinding);
        WidgetDatetimeBinding datetime = (WidgetDatetimeBinding) inflate(R.layout.layout_widget_datetime);
        assertTrue(datetime.text1.getTextSize() > datetime.text2.getTextSize());
        // inflate links the root view to its binding, so getBinding on that root returns the same
        // object.
        assertEquals(datetime, DataBindingUtil.getBinding(datetime.getRoot()));
        // getLayoutId maps a root tag string back to its layout resource id.
        assertEquals(R.layout.layout_widget_datetime, mapper.getLayoutId("layout/layout_widget_datetime_0"));
    }

    @Test
    public void wrongOrMissingTagThrowsAndOtherLayoutsGiveNoBinding() {
        View view = new View(context);
        // The view has no tag yet, so binding it as layout_plugin_beth fails with some
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.layout_plugin_beth));
        view.setTag("layout/layout_plugin_future_0");
        // A tag for a different layout gives an IllegalArgumentException whose message names the
        // expected layout.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.layout_plugin_beth));
        assertTrue(e.getMessage().contains("layout_plugin_beth"));
        // card_progress has no data-binding mapping, so the mapper returns null for it and 0 for
        // its tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.card_progress));
        assertEquals(0, mapper.getLayoutId("layout/card_progress_0"));
    }
}
