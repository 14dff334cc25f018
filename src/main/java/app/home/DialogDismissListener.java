/*
 * Handles three buttons of a BaseDialog, chosen by kind: accepting the terms, a plain close, or
 * opening the policy page. Every case dismisses the dialog and then runs the optional callback,
 * which may be null.
 */
package app.home;

import android.content.Context;
import android.view.View;

import aris.hacker.launcher.ui.base.BaseDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceStore;
import app.util.AppLauncherUtils;

public final class DialogDismissListener implements View.OnClickListener {

    // Selects which dialog button this listener handles.
    public final int kind;
    public final BaseDialog dialog;
    public final Function0 callback;

    public DialogDismissListener(BaseDialog dialog, Function0 callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.callback;
        BaseDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Acceptance is saved before the dismiss and the callback, so it is stored even if
                // the callback throws.
                PreferenceStore.getPreferences().edit().putBoolean("has_read_terms_of_usage", true).apply();
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The context is taken from the dialog and the policy page is opened before the
                // dismiss.
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "dialog.context");
                AppLauncherUtils.openPolicyPage(context);
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }
}
