package binding;

import android.view.View;

/** Data binding of layout_widget_arc. */
public class WidgetArcBinding extends LayoutBinding {
    public WidgetArcBinding(View root) {
        super(root);
    }
}
