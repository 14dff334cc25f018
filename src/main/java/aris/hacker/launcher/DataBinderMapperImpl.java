/*
 * Resolves a view inflated from one of seven layouts to its generated binding object. getLayoutId
 * turns a root tag string into a layout resource id, and getDataBinder turns a layout id plus root
 * view into a binding after checking that root's tag. collectDependencies hands the data binding
 * runtime one further mapper. The static map is built once when the class loads, and no method of
 * this class writes to it afterwards.
 */
package aris.hacker.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import aris.hacker.launcher.view.HorizontalLineView;

import binding.MetaWidgetBatteryBinding;
import binding.PluginBethBinding;
import binding.PluginFutureBinding;
import binding.PluginLinear0Binding;
import binding.PluginLinear1Binding;
import binding.WidgetArcBinding;
import binding.WidgetDatetimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource IDs to generated bindings. Each layout gets an index from 1 to 7 in
 * layoutIdMap, and getDataBinder switches on that index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap;

    static {
        // Capacity 7 matches the seven entries. Indices must stay positive, because getDataBinder treats 0,
        // which get() returns for a missing key, as not one of these layouts.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.layout_meta_widget_battery, 1);
        sparseIntArray.put(R.layout.layout_plugin_beth, 2);
        sparseIntArray.put(R.layout.layout_plugin_future, 3);
        sparseIntArray.put(R.layout.layout_plugin_linear0, 4);
        sparseIntArray.put(R.layout.layout_plugin_linear1, 5);
        sparseIntArray.put(R.layout.layout_widget_arc, 6);
        sparseIntArray.put(R.layout.layout_widget_datetime, 7);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 1 fits the single dependency mapper added below.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from layoutIdMap yields 0, so a view from any other layout gets null
        // here rather than an exception.
        int bindingIndex = layoutIdMap.get(layoutId);
        if (bindingIndex <= 0) {
            return null;
        }
        // The tag is checked before the switch, so a known layout whose root has no tag fails with
        // a RuntimeException before any binding constructor runs.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (bindingIndex) {
            // Each case accepts only the exact tag string of its own layout's root; for example,
            // layout_plugin_beth's root tag passed with layout_meta_widget_battery's id throws
            // IllegalArgumentException.
            case 1:
                if ("layout/layout_meta_widget_battery_0".equals(tag)) {
                    return new MetaWidgetBatteryBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_meta_widget_battery is invalid. Received: " + tag);
            case 2:
                if ("layout/layout_plugin_beth_0".equals(tag)) {
                    return new PluginBethBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_plugin_beth is invalid. Received: " + tag);
            case 3:
                if ("layout/layout_plugin_future_0".equals(tag)) {
                    return new PluginFutureBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_plugin_future is invalid. Received: " + tag);
            case 4:
                if ("layout/layout_plugin_linear0_0".equals(tag)) {
                    return new PluginLinear0Binding(view);
                }
                throw new IllegalArgumentException("The tag for layout_plugin_linear0 is invalid. Received: " + tag);
            case 5:
                if ("layout/layout_plugin_linear1_0".equals(tag)) {
                    return new PluginLinear1Binding(view);
                }
                throw new IllegalArgumentException("The tag for layout_plugin_linear1 is invalid. Received: " + tag);
            case 6:
                if ("layout/layout_widget_arc_0".equals(tag)) {
                    return new WidgetArcBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_widget_arc is invalid. Received: " + tag);
            case 7:
                if ("layout/layout_widget_datetime_0".equals(tag)) {
                    // 12 is the number of views mapBindings collects into the array, and indices 0
                    // to 11 are the ones read below.
                    Object[] views = WidgetDatetimeBinding.mapBindings(component, view, 12, null, WidgetDatetimeBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) views[11];
                    LinearLayout linearLayout2 = (LinearLayout) views[10];
                    // The constructor receives the three line views and then the six text views in
                    // this order: views 4, 9, 1, then 5, 2, 7, 6, 3, 8.
                    HorizontalLineView horizontalLineView = (HorizontalLineView) views[4];
                    HorizontalLineView horizontalLineView2 = (HorizontalLineView) views[9];
                    HorizontalLineView horizontalLineView3 = (HorizontalLineView) views[1];
                    AppCompatTextView appCompatTextView = (AppCompatTextView) views[5];
                    TextView textView = (TextView) views[2];
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) views[7];
                    TextView textView2 = (TextView) views[6];
                    TextView textView3 = (TextView) views[3];
                    TextView textView4 = (TextView) views[8];
                    WidgetDatetimeBinding widgetDatetimeBinding = new WidgetDatetimeBinding(view, horizontalLineView, horizontalLineView2, horizontalLineView3, appCompatTextView, textView, appCompatTextView2, textView2, textView3, textView4);
                    // All bits are set first, and are replaced by the value 4 once the tags below
                    // are settled.
                    widgetDatetimeBinding.mDirtyFlags = -1L;
                    // The tag on each bound child, including views[0], is cleared; only the root
                    // keeps a binding tag, through setRootTag.
                    widgetDatetimeBinding.line1.setTag(null);
                    widgetDatetimeBinding.line2.setTag(null);
                    widgetDatetimeBinding.line3.setTag(null);
                    ((LinearLayout) views[0]).setTag(null);
                    widgetDatetimeBinding.text1.setTag(null);
                    widgetDatetimeBinding.text2.setTag(null);
                    widgetDatetimeBinding.text3.setTag(null);
                    widgetDatetimeBinding.text4.setTag(null);
                    widgetDatetimeBinding.text5.setTag(null);
                    widgetDatetimeBinding.text6.setTag(null);
                    widgetDatetimeBinding.setRootTag(view);
                    synchronized (widgetDatetimeBinding) {
                        // Writing 4 under the binding's own lock leaves only bit 2 dirty before
                        // requestRebind schedules the first bind.
                        widgetDatetimeBinding.mDirtyFlags = 4L;
                    }
                    widgetDatetimeBinding.requestRebind();
                    return widgetDatetimeBinding;
                }
                throw new IllegalArgumentException("The tag for layout_widget_datetime is invalid. Received: " + tag);
            default:
                // Reached only for a positive index with no case, and layoutIdMap holds no such
                // index.
                return null;
        }
    }

    /** All seven layouts have a single root, so none binds from several root views. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout whose root carries the tag "layout/<name>_0"; 0 for any other tag. */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 like any unknown tag, and it is handled here because a switch on a
        // null String throws NullPointerException.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/layout_meta_widget_battery_0": return R.layout.layout_meta_widget_battery;
            case "layout/layout_plugin_beth_0": return R.layout.layout_plugin_beth;
            case "layout/layout_plugin_future_0": return R.layout.layout_plugin_future;
            case "layout/layout_plugin_linear0_0": return R.layout.layout_plugin_linear0;
            case "layout/layout_plugin_linear1_0": return R.layout.layout_plugin_linear1;
            case "layout/layout_widget_arc_0": return R.layout.layout_widget_arc;
            case "layout/layout_widget_datetime_0": return R.layout.layout_widget_datetime;
            default: return 0;
        }
    }

    /** These layouts declare no variables by binding id. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
