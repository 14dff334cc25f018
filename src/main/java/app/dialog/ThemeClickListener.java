package app.dialog;

import android.content.Context;
import android.view.View;

import app.home.data.LockedItem;
import app.prefs.PreferenceStore;
import aris.hacker.launcher.ui.base.BaseDialog;
import itemclick.ItemClickListener;
import ui.WatchAdsDialogAction;

/**
 * A click in the themes grid applies the theme through ThemeLoader and closes the dialog; while
 * premium is not bought the theme is locked, so the ad gate comes first and applies it once the ad
 * was watched.
 */
public final class ThemeClickListener implements ItemClickListener {
    public final ThemeDialogController controller;
    public final BaseDialog dialog;

    public ThemeClickListener(ThemeDialogController controller, BaseDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        LockedItem theme = (LockedItem) controller.themeAdapter.items.get(position);
        Context context = (Context) controller.context;
        DismissOnResultCallback dismiss = new DismissOnResultCallback(dialog, 0);
        if (PreferenceStore.isPremium()) {
            new WatchAdsDialogAction(dismiss, context, theme).invoke();
        } else {
            new WatchAdsDialogAction(context, theme, dismiss).invoke();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
