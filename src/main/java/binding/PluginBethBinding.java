package binding;

import android.view.View;

/** Data binding of layout_plugin_beth. */
public class PluginBethBinding extends LayoutBinding {
    public PluginBethBinding(View root) {
        super(root);
    }
}
