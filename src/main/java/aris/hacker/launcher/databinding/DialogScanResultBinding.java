/*
 * Inflates dialog_scan_result without a parent and finds its four text views once in the
 * constructor, so callers use final fields instead of searching the tree again; getRoot hands the
 * LinearLayout to whatever shows the dialog.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;

/** View binding of dialog_scan_result: the scanned text and its copy / open / close actions. */
public final class DialogScanResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvContent;
    public final TextView tvCopy;
    public final TextView tvOpen;
    public final TextView tvClose;

    private DialogScanResultBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks; the field then stays null until a
        // caller touches it.
        tvContent = root.findViewById(R.id.tv_content);
        tvCopy = root.findViewById(R.id.tv_copy);
        tvOpen = root.findViewById(R.id.tv_open);
        tvClose = root.findViewById(R.id.tv_close);
    }

    public static DialogScanResultBinding inflate(LayoutInflater inflater) {
        // With no parent, root layout params in the XML are not applied; a root that is not a
        // LinearLayout fails this cast.
        return new DialogScanResultBinding((LinearLayout) inflater.inflate(R.layout.dialog_scan_result, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
