/*
 * Starts a coroutine on the theme controller's scope when a view is clicked. The stored long is
 * passed to the coroutine body unchanged.
 */
package app.dialog;

import android.view.View;

import aris.hacker.launcher.ui.base.BaseDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener that passes its controller, dialog and tag to launch inside a new
 * BarClickListener.
 */
public final class LaunchClickListener implements View.OnClickListener {
    public final ThemeDialogController owner;
    public final BaseDialog dialog;
    public final long tag;

    public LaunchClickListener(ThemeDialogController themeDialogController, BaseDialog dialog, long j) {
        this.owner = themeDialogController;
        this.dialog = dialog;
        this.tag = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeDialogController themeDialogController = this.owner;
        BaseDialog dialog = this.dialog;
        // Launching on the controller ties the coroutine to the controller's coroutine context,
        // and each click starts a new one.
        BuildersKt.launch(themeDialogController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BarClickListener(dialog, this.tag, themeDialogController, null));
    }
}
