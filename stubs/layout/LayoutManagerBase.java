// Stands in for RecyclerView.LayoutManager's geometry: its parent's width, padding and children.
package layout;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManagerBase {
    public final ViewGroup parent;
    public int width;

    public LayoutManagerBase(ViewGroup parent) {
        this.parent = parent;
        this.width = parent.getWidth();
    }

    public int paddingLeft() {
        return parent.getPaddingLeft();
    }

    public int paddingRight() {
        return parent.getPaddingRight();
    }

    /**
     * Gives the raw parent child; LayoutManager.getChildAt skips views RecyclerView hides for
     * animations.
     */
    public View childAt(int index) {
        return parent.getChildAt(index);
    }
}
