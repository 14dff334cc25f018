// Stands in for AppCompat's ActionMenuPresenter (its menu and the callback told of submenus and closing).
package menuwidget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public final class ActionPresenter {
    public final MenuModel menu;
    public MenuPresenterCallback callback;

    public ActionPresenter(MenuModel menu) {
        this.menu = menu;
    }
}
