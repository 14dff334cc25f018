// Stands in for a class under this ads name with two roles: the tab click of the app's widget picker
// (kind 15: owner the WidgetPickerDialog, dialog its BaseDialog) and a type HomeRepository's
// channel-provider constructor takes (no member called).
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import aris.hacker.launcher.R;
import itemclick.ItemClickListener;

public final class Bl implements ItemClickListener {
    public final Object owner;
    public final int kind;
    public final Object dialog;

    public Bl(Object owner, int kind, Object dialog) {
        this.owner = owner;
        this.kind = kind;
        this.dialog = dialog;
    }

    /** The picker's tabs list its grid's widgets in order: scrolls the grid to the clicked one. */
    @Override
    public void onItemClick(View view, int position) {
        RecyclerView grid = ((Dialog) dialog).findViewById(R.id.recycler_widgets);
        if (grid != null) {
            grid.scrollToPosition(position);
        }
    }
}
