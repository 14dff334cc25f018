/*
 * Has no variables; LayoutBinding sets this binding as the root's tag.
 */
package binding;

import android.view.View;

/** Data binding of layout_plugin_linear0. */
public class PluginLinear0Binding extends LayoutBinding {
    public PluginLinear0Binding(View root) {
        super(root);
    }
}
