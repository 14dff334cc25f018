package binding;

import android.view.View;

/** Data binding of layout_plugin_future. */
public class PluginFutureBinding extends LayoutBinding {
    public PluginFutureBinding(View root) {
        super(root);
    }
}
