// Stands in for AppCompat's MenuBuilder as the merged callbacks see it: the real MenuBuilder, with a MenuCallback.
package menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }

    /** Item selection and mode changes of this menu go to the callback. */
    public void setMenuCallback(final MenuCallback callback) {
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback.onMenuItemSelected(MenuModel.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                callback.onMenuModeChange(MenuModel.this);
            }
        });
    }
}
