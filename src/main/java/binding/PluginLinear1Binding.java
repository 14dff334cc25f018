/*
 * All setup happens in LayoutBinding, which sets this binding as the root's tag.
 */
package binding;

import android.view.View;

/** Data binding of layout_plugin_linear1. */
public class PluginLinear1Binding extends LayoutBinding {
    public PluginLinear1Binding(View root) {
        super(root);
    }
}
