package aris.hacker.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** View binding of widget_robo: the three stacked images of the ROBO meta widget. */
public final class WidgetRoboBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView ivRobo1;
    public final ImageView ivRobo2;
    public final ImageView ivRobo3;

    public WidgetRoboBinding(FrameLayout root, ImageView ivRobo1, ImageView ivRobo2, ImageView ivRobo3) {
        this.root = root;
        this.ivRobo1 = ivRobo1;
        this.ivRobo2 = ivRobo2;
        this.ivRobo3 = ivRobo3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
