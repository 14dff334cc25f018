// Stands in for AppCompat's MenuPresenter.Callback.
package menu;

public interface MenuPresenterCallback {
    boolean onOpenSubMenu(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
