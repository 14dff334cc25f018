/*
 * One listener class serves every collaboration-dialog button, and the kind given at construction
 * picks the button's behaviour.
 */
package p1;

import android.view.View;

import app.util.AppLauncherUtils;
import aris.hacker.launcher.R;
import aris.hacker.launcher.view.CollaborationDialog;

/** Buttons of the collaboration dialog: 0 close and 1 okay dismiss it, 2 opens GitHub, 3 Telegram. */
public final class DialogClickListener implements View.OnClickListener {
    public final CollaborationDialog dialog;
    public final int kind;

    public DialogClickListener(CollaborationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 || kind == 1) {
            dialog.dismiss();
            // The return keeps a close or okay click from also opening a link.
            return;
        }
        // Any kind other than 0, 1 or 2 opens the Telegram link, and the dialog stays open.
        AppLauncherUtils.openUrl(dialog.getContext(), kind == 2 ? R.string.github_url : R.string.telegram_url);
    }
}
