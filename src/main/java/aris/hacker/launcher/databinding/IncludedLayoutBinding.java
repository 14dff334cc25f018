package aris.hacker.launcher.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of a layout included in the one HomeRepository's view constructor binds; only its root is used. */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
