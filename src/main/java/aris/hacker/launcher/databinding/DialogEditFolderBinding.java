/*
 * Holds the folder editor's views: a name field, cancel and submit buttons, a close icon, a title
 * and a list. The caller finds these views and passes them in; nothing here inflates a layout or
 * looks up a view.
 */
package aris.hacker.launcher.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the folder editor (layout dialog_edit_folder), built by
 * WidgetPickerDialog.showEditDialog; the submit listener reads the name field.
 */
public final class DialogEditFolderBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvSubmit;
    public final EditText etName;
    public final AppCompatImageView icClose;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvTitle;

    /**
     * Stores each reference as given, with no null checks.
     */
    public DialogEditFolderBinding(LinearLayout root, TextView tvCancel, TextView tvSubmit, EditText etName, AppCompatImageView icClose, RecyclerView recyclerView, AppCompatTextView tvTitle) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
        this.etName = etName;
        this.icClose = icClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
