// Stands in for AppCompat's PopupMenu internals: its menu and the item-click listener its menu callback forwards to.
package popup;

import android.content.Context;

import menu.MenuModel;
import menuwidget.PopupItemClickListener;

public final class PopupMenuHelper {
    public final MenuModel menu;
    public PopupItemClickListener listener;

    public PopupMenuHelper(Context context) {
        this.menu = new MenuModel(context);
    }
}
