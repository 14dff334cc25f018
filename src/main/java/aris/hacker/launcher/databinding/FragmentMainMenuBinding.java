/*
 * Inflates fragment_main_menu and exposes its RecyclerView; inflate always inflates detached first
 * and only then may add the root, so the binding wraps the same FrameLayout either way.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;

/** View binding of fragment_main_menu: the page and its list of menu rows. */
public final class FragmentMainMenuBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView buttonsList;

    private FragmentMainMenuBinding(FrameLayout rootView) {
        this.rootView = rootView;
        buttonsList = rootView.findViewById(R.id.buttons_list);
    }

    public static FragmentMainMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root the parent's LayoutParams but
        // returns the root itself; attachToParent true with a null parent throws in addView.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_main_menu, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentMainMenuBinding(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
