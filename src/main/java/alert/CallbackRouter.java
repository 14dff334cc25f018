package alert;

import android.view.View;
import android.widget.CheckBox;

import aris.hacker.launcher.R;
import itemclick.ItemClickListener;

/**
 * Row click of the folder-app picker (kind 5, owner its ThemeDialogController): toggles the row's
 * checkbox, whose SelectionCheckListener updates the controller's set of checked apps.
 */
public final class CallbackRouter implements ItemClickListener {
    public final int kind;
    public final Object owner;

    public CallbackRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        ((CheckBox) view.findViewById(R.id.cb_selected)).toggle();
    }
}
