/*
 * Handles item picks from the popup menu of an AppItem in HomeActivity, with kind choosing between
 * two menus. Both menus share theme, app-details and uninstall entries keyed on the item's package
 * name. Kind 0 adds a remove entry, and any other kind adds an add-to-home entry that also clears
 * the search input. It returns true when the menu id matches one of these entries and false
 * otherwise.
 */
package app.home;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import aris.hacker.launcher.database.AppDatabase;
import aris.hacker.launcher.ui.HomeActivity;

import aris.hacker.launcher.databinding.HomeBinding;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.ThemeDialogController;
import model.AppItem;
import app.util.AppLauncherUtils;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    // Selects which popup menu this listener handles.
    public final int kind;
    public final HomeActivity activity;
    public final AppItem item;
    public final View view;

    public MenuItemClickListener(HomeActivity activity, AppItem item, View view, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Starts true; only the unmatched-id branches set it to false.
        boolean handled = true;
        View view = this.view;
        AppItem appItem = this.item;
        HomeActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(appItem, "$appItem");
                Intrinsics.checkNotNullParameter(view, "$view");
                int id = menuItem.getItemId();
                // Removal is handed off as a DeleteHomeItemTask that carries the app DAO and the
                // item; with a folder open it goes as a FolderOpenTask out of that folder instead.
                if (id == 2131362313) {
                    activity.removeHomeItem(appItem);
                } else {
                    // Theme, details and uninstall all act on the package name rather than on the
                    // AppItem.
                    String packageName = appItem.packageName;
                    if (id == 2131362307) {
                        new ThemeDialogController(activity, 0).showThemeDialog(packageName);
                    } else if (id == 2131362312) {
                        // The context comes from the anchor view, not from the activity field.
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        AppLauncherUtils.showAppDetails(context, packageName);
                    } else if (id == 2131362315) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        AppLauncherUtils.uninstallApp(context, packageName);
                    } else {
                        // Returning false tells PopupMenu the click was not consumed here.
                        handled = false;
                    }
                }
                return handled;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(appItem, "$appItem");
                Intrinsics.checkNotNullParameter(view, "$view");
                int itemId = menuItem.getItemId();
                if (itemId == 2131362305) {
                    // Adding goes through launchAddAppToHome with the search DAO from the
                    // AppDatabase singleton and the item.
                    AddAppToHomeTaskKt.launchAddAppToHome(activity, AppDatabase.getInstance().searchDao(), appItem);
                    HomeBinding binding = activity.binding;
                    // The binding is null-checked before the search input is cleared; without a
                    // binding the add still happens and only the clearing is skipped.
                    if(binding != null) {
                        binding.etInput.setText("");
                    }
                } else {
                    String packageName = appItem.packageName;
                    if (itemId == 2131362307) {
                        new ThemeDialogController(activity, 0).showThemeDialog(packageName);
                    } else if (itemId == 2131362312) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        AppLauncherUtils.showAppDetails(context, packageName);
                    } else if (itemId == 2131362315) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "view.context");
                        AppLauncherUtils.uninstallApp(context, packageName);
                    } else {
                        handled = false;
                    }
                }
                return handled;
        }
    }
}
