/*
 * The button index passed to onClick is ignored, and each click starts a new task, so repeated
 * clicks run several tasks at once.
 */
package app.dialog;

import android.content.DialogInterface;

import model.InstantSearchItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Dialog button listener that passes a new InstantSearchTask for its item, with
 * Dispatchers.IO, to launch on the owning FindMoreDialog.
 */
public final class InstantSearchClickListener implements DialogInterface.OnClickListener {
    public final FindMoreDialog owner;
    public final InstantSearchItem instantSearchItem;

    public InstantSearchClickListener(FindMoreDialog findMoreDialog, InstantSearchItem instantSearchItem) {
        this.owner = findMoreDialog;
        this.instantSearchItem = instantSearchItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FindMoreDialog findMoreDialog = this.owner;
        InstantSearchItem instantSearchItem = this.instantSearchItem;
        // Dispatchers.IO is added to the FindMoreDialog's coroutine context, so the task runs on
        // the IO pool, and CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(findMoreDialog, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InstantSearchTask(findMoreDialog, instantSearchItem, null));
    }
}
