/*
 * Holds the folder list dialog's root, close icon, list and empty-state text, all found by the
 * caller and passed in.
 */
package aris.hacker.launcher.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the folder list dialog (layout dialog_folder_list), built by ThemeDialogController kind 0. */
public final class DialogFolderListBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView close;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Stores the given views unchanged and keeps any null as it is.
     */
    public DialogFolderListBinding(LinearLayout root, AppCompatImageView close, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.close = close;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
