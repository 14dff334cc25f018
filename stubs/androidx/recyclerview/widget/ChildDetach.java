// Stands in for RecyclerView's package-private dispatchChildDetached, as its ChildHelper callback calls it before removing a child.
package androidx.recyclerview.widget;

import android.view.View;

public final class ChildDetach {
    private ChildDetach() {
    }

    /** Tells the child's RecyclerView, its adapter and its attach-state listeners that the child is detached. */
    public static void L(View child) {
        if (child.getParent() instanceof RecyclerView) {
            ((RecyclerView) child.getParent()).dispatchChildDetached(child);
        }
    }
}
