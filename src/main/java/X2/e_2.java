package X2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of a layout included in the one HomeRepository's view constructor binds; only its root is used. */
public final class e_2 implements ViewBinding {
    public final View root;

    public e_2(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
