/*
 * Runs one dismiss-time cleanup chosen by kind. Kinds 0, 3 and 4 cancel the job of a
 * ThemeDialogController, kinds 1 and any other value cancel the job of a WidgetPickerDialog, and
 * kind 2 unregisters a SettingsDialog from EventBus and posts a SetHomePrompt to its handler. The
 * job branches need the owner's job to be assigned before the dialog is dismissed.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;

import prompt.SetHomePrompt;

public final class CancelOnDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Picks the cleanup in onDismiss and also decides which type owner is cast to.
     */
    public final int kind;
    /**
     * Cast according to kind, so a mismatched kind and owner fails with a ClassCastException on
     * dismiss.
     */
    public final Object owner;

    public CancelOnDismissListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ThemeDialogController themeDialogController = (ThemeDialogController) this.owner;
                Job job = themeDialogController.job;
                if (job != null) {
                    // A null cause cancels the job and its child coroutines without a specific
                    // exception.
                    job.cancel(null);
                    return;
                } else {
                    // Reached only when the dialog is dismissed before the owner's job was set.
                    // The Kotlin helper throws an exception naming the property.
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
            case 1:
                WidgetPickerDialog widgetPickerDialog = (WidgetPickerDialog) this.owner;
                Job job2 = widgetPickerDialog.job;
                if (job2 != null) {
                    job2.cancel(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
            case 2:
                SettingsDialog settingsDialog = (SettingsDialog) this.owner;
                // Any exception from unregistering is swallowed, so the handler post below still
                // runs.
                try {
                    EventBus.getDefault().unregister(settingsDialog);
                } catch (Exception e) {
                }
                // Posting defers the prompt until the dismiss callback has returned to the
                // handler's looper.
                settingsDialog.handler.post(new SetHomePrompt(15, settingsDialog));
                return;
            case 3:
                ThemeDialogController themeDialogController2 = (ThemeDialogController) this.owner;
                Job job3 = themeDialogController2.job;
                if (job3 != null) {
                    job3.cancel(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
            case 4:
                ThemeDialogController themeDialogController3 = (ThemeDialogController) this.owner;
                Job job4 = themeDialogController3.job;
                if (job4 != null) {
                    job4.cancel(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
            default:
                WidgetPickerDialog widgetPickerDialog2 = (WidgetPickerDialog) this.owner;
                Job job5 = widgetPickerDialog2.job;
                if (job5 != null) {
                    job5.cancel(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("job");
                    throw null;
                }
        }
    }
}
