/*
 * Wraps widget_frame, a container with a slot caption and a content frame that callers fill
 * through flContent. inflate builds it against an optional parent, and the constructor finds both
 * children once.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;

/** View binding of widget_frame: the slot caption and the content frame. */
public final class WidgetFrameBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvSlot;
    public final FrameLayout flContent;

    private WidgetFrameBinding(LinearLayout root) {
        this.root = root;
        tvSlot = root.findViewById(R.id.tv_slot);
        flContent = root.findViewById(R.id.fl_content);
    }

    public static WidgetFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; addView then attaches it explicitly, and attachToParent true with a null parent
        // throws.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.widget_frame, parent, false);
        if (attachToParent) parent.addView(root);
        return new WidgetFrameBinding(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
