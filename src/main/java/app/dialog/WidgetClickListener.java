package app.dialog;

import android.view.View;

import app.model.WidgetContext;
import aris.hacker.launcher.ui.base.BaseDialog;
import itemclick.ItemClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Click on a widget of the widget picker's grid: AddWidgetAction hands it to the caller's listener
 * and closes the picker. A widget the picker shows locked (isEnabled) is handed over only once the
 * ad gate grants it.
 */
public final class WidgetClickListener implements ItemClickListener {
    public final WidgetPickerDialog picker;
    public final Function1 listener;
    public final BaseDialog dialog;

    public WidgetClickListener(WidgetPickerDialog picker, Function1 listener, BaseDialog dialog) {
        this.picker = picker;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        WidgetContext widget = (WidgetContext) picker.adapter.items.get(position);
        AddWidgetAction action = new AddWidgetAction(listener, widget, dialog, picker);
        if (!picker.isEnabled(widget.id)) {
            action.invoke();
            return;
        }
        WatchAdsToAccessDialog gate = new WatchAdsToAccessDialog(picker.context, widget.url);
        gate.onGranted = action;
        gate.dialog.show();
    }
}
