/*
 * Binds the home screen: inflate inflates activity_home with no parent, and the constructor finds
 * each view once, setting every field before it returns. The two included layouts are wrapped in
 * nested bindings, so their children are reached through them. LoadingBinding keeps only the
 * included root. ConsoleBinding searches inside the console FrameLayout, so its lookups stay
 * within that subtree.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;

/** View binding of activity_home, the home screen HomeActivity shows. */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final EditText etInput;
    public final LinearLayout llKeyboardContainer;
    public final AppCompatImageView ivClearInput;
    public final RecyclerView rvHomeResultButtons;
    public final RecyclerView rvHomeButtons;
    public final FrameLayout flContainer;
    public final LinearLayout layoutHome;
    public final TextView tvPrompt;
    public final View vDivider;
    public final ImageView ivWallpaper;
    public final LoadingBinding layoutLoadingWallpaper;
    public final ConsoleBinding layoutConsole;

    private HomeBinding(FrameLayout root) {
        this.root = root;
        etInput = root.findViewById(R.id.et_input);
        llKeyboardContainer = root.findViewById(R.id.ll_keyboard_container);
        ivClearInput = root.findViewById(R.id.iv_clear_input);
        rvHomeResultButtons = root.findViewById(R.id.rv_home_result_buttons);
        rvHomeButtons = root.findViewById(R.id.rv_home_buttons);
        flContainer = root.findViewById(R.id.fl_container);
        layoutHome = root.findViewById(R.id.layout_home);
        tvPrompt = root.findViewById(R.id.tv_prompt);
        vDivider = root.findViewById(R.id.v_divider);
        ivWallpaper = root.findViewById(R.id.iv_wallpaper);
        // The view found under layout_loading_wallpaper is kept whole; none of its children are
        // bound.
        layoutLoadingWallpaper = new LoadingBinding(root.findViewById(R.id.layout_loading_wallpaper));
        // The ConsoleBinding parameter is a FrameLayout, so findViewById's generic result is cast
        // at this call; a different root type throws ClassCastException while the home binding is
        // being built.
        layoutConsole = new ConsoleBinding(root.findViewById(R.id.layout_console));
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding((FrameLayout) inflater.inflate(R.layout.activity_home, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The included layout_loading_wallpaper. */
    public static final class LoadingBinding implements ViewBinding {
        public final View root;

        LoadingBinding(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The included layout_home_console. */
    public static final class ConsoleBinding implements ViewBinding {
        public final FrameLayout flConsole;
        public final RecyclerView rvConsole;
        public final ImageView ivConsole;
        public final TextView tvConsoleTitle;
        public final View vConsoleLine;

        ConsoleBinding(FrameLayout root) {
            // Each lookup below starts from this frame, so only views inside the console are
            // found.
            flConsole = root;
            rvConsole = root.findViewById(R.id.rv_console);
            ivConsole = root.findViewById(R.id.iv_console);
            tvConsoleTitle = root.findViewById(R.id.tv_console_title);
            vConsoleLine = root.findViewById(R.id.v_console_line);
        }

        @Override
        public FrameLayout getRoot() {
            return flConsole;
        }
    }
}
