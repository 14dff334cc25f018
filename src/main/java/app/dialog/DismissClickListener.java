/*
 * Dismisses its dialog when clicked. Every kind does the same, so the kind only tells apart the
 * places that create the listener.
 */
package app.dialog;

import android.view.View;

import aris.hacker.launcher.ui.base.BaseDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Does not change behaviour: every branch, default included, dismisses the dialog.
     */
    public final int kind;
    public final BaseDialog dialog;

    public DismissClickListener(BaseDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseDialog dialog = this.dialog;
                dialog.dismiss();
                return;
            case 1:
                BaseDialog dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            case 2:
                BaseDialog dialog3 = this.dialog;
                dialog3.dismiss();
                return;
            case 3:
                BaseDialog dialog4 = this.dialog;
                dialog4.dismiss();
                return;
            case 4:
                BaseDialog dialog5 = this.dialog;
                dialog5.dismiss();
                return;
            default:
                BaseDialog dialog6 = this.dialog;
                dialog6.dismiss();
                return;
        }
    }
}
