// Stands in for AppCompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class SubMenuModel extends MenuModel {
    public final MenuItem item;
    public final MenuModel parentMenu;

    public SubMenuModel(Context context, MenuModel parentMenu, MenuItem item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
