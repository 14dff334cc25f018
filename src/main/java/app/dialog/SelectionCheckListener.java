/*
 * Keeps a controller's set of selected app ids in step with a checkbox for one app item.
 */
package app.dialog;

import android.widget.CompoundButton;

import model.AppItem;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ThemeDialogController owner;
    public final AppItem item;

    public SelectionCheckListener(ThemeDialogController themeDialogController, AppItem appItem) {
        this.owner = themeDialogController;
        this.item = appItem;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ThemeDialogController themeDialogController = this.owner;
        AppItem appItem = this.item;
        // The controller's context field must hold a LinkedHashSet. Adding an id already present
        // or removing one that is absent leaves the set unchanged.
        Set set = (LinkedHashSet) themeDialogController.context;
        String id = appItem.id;
        if (isChecked) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }
}
