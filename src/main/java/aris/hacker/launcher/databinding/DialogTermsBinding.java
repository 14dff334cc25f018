/*
 * Inflates dialog_terms detached and finds its consent text, checkbox and two action texts once in
 * the constructor, so callers read final fields instead of searching the view tree again.
 */
package aris.hacker.launcher.databinding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import aris.hacker.launcher.R;

/** View binding of dialog_terms: consent text and box, agree and exit. */
public final class DialogTermsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvConsent;
    public final CheckBox cbConsent;
    public final TextView tvAgree;
    public final TextView tvExit;

    private DialogTermsBinding(LinearLayout root) {
        this.root = root;
        tvConsent = root.findViewById(R.id.tv_consent);
        cbConsent = root.findViewById(R.id.cb_consent);
        tvAgree = root.findViewById(R.id.tv_agree);
        tvExit = root.findViewById(R.id.tv_exit);
    }

    public static DialogTermsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_width and layout_height are not turned into
        // params; the dialog that receives the root decides its size.
        return new DialogTermsBinding((LinearLayout) inflater.inflate(R.layout.dialog_terms, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
