/*
 * Packs many home-screen actions into one no-argument function: the index given at construction
 * picks which branch of invoke runs against the stored HomeActivity. Indices 0 through 13 each
 * have a branch, and any other index takes the default. Depending on the branch, invoke returns a
 * keyboard config or null, a list of items, a BackItem, or Unit. Several branches build a BackItem
 * whose action is a new HomeLambda for another index: 7 points at 6, 9 at 8, 12 at 11, and the
 * default at 13. This lets one class describe both a menu entry and the action it triggers.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import aris.hacker.launcher.lib.keyboard.AirsKeyBoardView;
import aris.hacker.launcher.ui.HomeActivity;
import aris.hacker.launcher.ui.base.BaseDialog;
import aris.hacker.launcher.view.ConfigDialog;

import adapter.ButtonAdapter;
import core.AppContextHolder;
import app.prefs.PreferenceStore;
import app.databinding.MoreAppsBinding;
import app.dialog.CancelOnDismissListener;
import app.dialog.DismissClickListener;
import app.dialog.FindMoreDialog;
import app.dialog.MoreAppsLoader;
import app.dialog.SpacingDecoration;
import app.dialog.ThemeDialogController;
import app.dialog.WidgetPickerDialog;
import app.drawer.AppsDrawerDialog;
import model.BackItem;
import app.keyboard.KeyboardActionListener;
import app.keyboard.KeyboardConfig;
import app.remoteconfig.tasks.RemoteConfigTaskRouter;

import app.dialog.ThemeClickListener;
import aris.hacker.launcher.databinding.HomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class HomeLambda extends Lambda implements Function0 {
	/**
	 * Chooses the branch that invoke runs; it is fixed at construction.
	 */
	public final int index;
	public final HomeActivity activity;

	public HomeLambda(HomeActivity activity, int i) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.index = i;
		this.activity = activity;
	}

    @Override public final Object invoke() {
        // Stays null when the activity has no binding yet, and in that case index 0 returns null
        // instead of a config.
        KeyboardConfig config = null;
        Unit unit = Unit.INSTANCE;
        HomeActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                HomeBinding binding = activity.binding;
                if (binding != null) {
                    ViewGroup container = binding.llKeyboardContainer;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.llKeyboardContainer");
                    // These defaults for colors and style are overwritten further down by the
                    // activity's text color and the stored preferences.
                    config = new KeyboardConfig();
                    config.showing = false;
                    config.shifted = false;
                    config.mode = 1;
                    config.soundEnabled = true;
                    config.vibrationEnabled = true;
                    config.textColor = -1;
                    config.buttonColor = -1;
                    config.backgroundColor = 0;
                    config.keyboardStyle = 2;
                    // The listener is given the config it acts on, so the config and its listener
                    // refer to each other.
                    config.actionListener = new KeyboardActionListener(config);
                    config.context = activity;
                    int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                    config.keyMap = new HashMap<>();
                    config.vibrator = (Vibrator) activity.getSystemService("vibrator");
                    AudioAttributes attributes = new AudioAttributes.Builder().setContentType(2).setUsage(1).build();
                    // The pool plays at most ten sounds at once, and the id returned by load is
                    // kept in clickSoundId so the click sound is not reloaded for each key.
                    config.clickSoundId = (config.soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes).build())
                            .load(activity, 2131820550, 1);
                    (config.keyboardLayout = LayoutInflater.from(activity).inflate(2131558492, null)).setVisibility(8);
                    container.addView(config.keyboardLayout);
                    // Each setting is written to config first and is then pushed to keyboardView
                    // only when that view is non-null, so config keeps the value even when there
                    // is no view to apply it to.
                    int textColor = config.textColor = activity.textColor;
                    AirsKeyBoardView keyboardView = config.keyboardView;
                    if (keyboardView != null) {
                        keyboardView.setTextColor(textColor);
                    }
                    // Missing preference keys fall back to style 2, to
                    // PreferenceStore.defaultColor() for the buttons, and to 855638016 for the
                    // background.
                    int keyboardStyle = config.keyboardStyle = PreferenceStore.getPreferences().getInt("keyboard_style", 2);
                    AirsKeyBoardView styleView = config.keyboardView;
                    if (styleView != null) {
                        styleView.setKeyboardStyle(keyboardStyle);
                    }
                    int buttonColor = config.buttonColor = PreferenceStore.getPreferences().getInt("keyboard_button_color", PreferenceStore.defaultColor());
                    AirsKeyBoardView buttonView = config.keyboardView;
                    if (buttonView != null) {
                        buttonView.setButtonColor(buttonColor);
                    }
                    int backgroundColor = config.backgroundColor = PreferenceStore.getPreferences().getInt("keyboard_background_color", 855638016);
                    AirsKeyBoardView backgroundView = config.keyboardView;
                    if (backgroundView != null) {
                        backgroundView.setBackgroundColor(backgroundColor);
                    }
                }
                return config;
            }
            case 1: {
                // savedItems is read and cleared before use, so a saved list is restored at most
                // once; when nothing is saved, the home screen is reloaded instead.
                activity.pendingFolderId = null;
                List items = activity.savedItems;
                activity.savedItems = null;
                if (items != null) {
                    activity.getHomeButtonAdapter().setItems(items);
                } else {
                    activity.reloadHome();
                }
                return unit;
            }
            case 2: {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Any dialog already registered under this tag is removed, and that removal is
                // committed before a new one is shown, so repeated calls do not stack copies under
                // the same tag.
                Fragment existing = fragmentManager.findFragmentByTag("FindMoreDialog");
                if (existing != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(existing);
                    transaction.commit();
                }
                new FindMoreDialog().show(activity.getSupportFragmentManager(), "FindMoreDialog");
                return unit;
            }
            case 3: {
                // The list is ordered button, result, folder, then search-result item, and
                // getValue creates each lazy value on its first access.
                ArrayList list = new ArrayList();
                list.add((BackItem) activity.buttonItemsLazy.getValue());
                list.add((BackItem) activity.resultItemsLazy.getValue());
                list.add((BackItem) activity.folderItemsLazy.getValue());
                list.add((BackItem) activity.searchResultsLazy.getValue());
                return list;
            }
            case 4: {
                new WidgetPickerDialog(activity, 0).showEditDialog(null);
                return unit;
            }
            case 5: {
                activity.performAction();
                return unit;
            }
            case 6: {
                HomeBackgroundHelper.apply(activity);
                return unit;
            }
            case 7: {
                // Throws if AppContextHolder.instance has not been set, rather than building an
                // item with no label.
                Context context = AppContextHolder.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                String label = context.getString(2131886138);
                Intrinsics.checkNotNullExpressionValue(label, "instance.getString(resId)");
                Drawable icon = ContextCompat.getDrawable(activity, 2131230986);
                // The item's action is index 6, which applies the home background through
                // HomeBackgroundHelper.
                HomeLambda lambda = new HomeLambda(activity, 6);
                return new BackItem(label, icon, lambda);
            }
            case 8: {
                activity.searchFlow.invoke();
                return unit;
            }
            case 9: {
                String label = activity.getString(2131886135);
                Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.btn_apps)");
                Drawable icon = ContextCompat.getDrawable(activity, 2131230921);
                // The item's action is index 8, which invokes the activity's searchFlow.
                HomeLambda lambda = new HomeLambda(activity, 8);
                return new BackItem(label, icon, lambda);
            }
            case 10: {
                activity.getClass();
                AppsDrawerDialog drawer = new AppsDrawerDialog();
                // The drawer is shown only if no "apps_drawer" fragment exists and isAdded() is false,
                // so repeated taps do not stack drawers.
                if (activity.getSupportFragmentManager().findFragmentByTag("apps_drawer") == null && !drawer.isAdded()) {
                    drawer.show(activity.getSupportFragmentManager(), "apps_drawer");
                }
                return unit;
            }
            case 11: {
                activity.getClass();
                Dialog dialog = new ConfigDialog(activity);
                // The dialog is tied to this activity as its owner before it is shown.
                dialog.setOwnerActivity(activity);
                dialog.show();
                return unit;
            }
            case 12: {
                Context context = AppContextHolder.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                String label = context.getString(2131886136);
                Intrinsics.checkNotNullExpressionValue(label, "instance.getString(resId)");
                Drawable icon = ContextCompat.getDrawable(activity, 2131230932);
                // The item's action is index 11, which shows a ConfigDialog owned by the activity.
                HomeLambda lambda = new HomeLambda(activity, 11);
                return new BackItem(label, icon, lambda);
            }
            case 13: {
                // The controller gets a fresh Job here because the loader launched at the end uses
                // the controller as its coroutine scope.
                ThemeDialogController controller = new ThemeDialogController(activity, 1);
                controller.job = JobKt.Job((Job) null);
                BaseDialog dialog = new BaseDialog(activity);
                View view = LayoutInflater.from(activity).inflate(2131558458, null, false);
                // id always holds the resource id of the child being checked. When any lookup
                // returns null, control falls out of the nested checks, and the message below
                // names that child; for example, if the RecyclerView is absent, id is still
                // 2131362486 at the throw.
                int id = 2131362213;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362213) != null) {
                    id = 2131362486;
                    if ((RecyclerView) ViewBindings.findChildViewById(view, 2131362486) != null) {
                        id = 2131362566;
                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131362566);
                        if (refresh != null) {
                            id = 2131362660;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362660) != null) {
                                id = 2131362668;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362668) != null) {
                                    id = 2131362669;
                                    RelativeLayout layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362669);
                                    if (layout1 != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        MoreAppsBinding binding = new MoreAppsBinding(root, refresh, layout1);
                                        // The content view is set before the RecyclerView is
                                        // looked up through the dialog, so that lookup searches
                                        // the inflated layout.
                                        dialog.setContentView(root);
                                        dialog.show();
                                        // Tapping layout1 dismisses the dialog, pull-to-refresh is
                                        // routed through RemoteConfigTaskRouter with the
                                        // controller and binding, and dismissing the dialog calls
                                        // CancelOnDismissListener with the controller.
                                        layout1.setOnClickListener(new DismissClickListener(dialog, 4));
                                        refresh.setOnRefreshListener(new RemoteConfigTaskRouter(controller, 13, binding));
                                        dialog.setOnDismissListener(new CancelOnDismissListener(4, controller));
                                        RecyclerView list = (RecyclerView) dialog.findViewById(2131362486);
                                        // If the dialog has no RecyclerView, adapter setup and
                                        // loading are skipped, but the dialog stays open and Unit
                                        // is still returned.
                                        if (list != null) {
                                            // Items appear in a three-column grid filled by the
                                            // controller's adapter, with spacing supplied by a
                                            // decoration that reads the controller.
                                            list.setLayoutManager(new GridLayoutManager(activity, 3));
                                            ButtonAdapter adapter = controller.themeAdapter;
                                            list.setAdapter(adapter);
                                            list.addItemDecoration(new SpacingDecoration(controller));
                                            ThemeClickListener listener = new ThemeClickListener(controller, dialog);
                                            adapter.getClass();
                                            // Clicks on adapter items go to ThemeClickListener,
                                            // which holds both the controller and this dialog.
                                            adapter.listener = listener;
                                            // MoreAppsLoader runs in the controller's scope with
                                            // the default start mode, so it is scheduled at once
                                            // rather than waiting for a start call.
                                            BuildersKt.launch(controller, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoreAppsLoader(controller, null));
                                        }
                                        return unit;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing, and getResourceName turns the
                // recorded id into its resource name for the message.
                String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(s);
            }
            default: {
                // Any index without its own case, including negative values and values above 13,
                // builds the item whose action is index 13, the item-list dialog above.
                Context context = AppContextHolder.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                String label = context.getString(2131886223);
                Intrinsics.checkNotNullExpressionValue(label, "instance.getString(resId)");
                Drawable icon = ContextCompat.getDrawable(activity, 2131230990);
                HomeLambda lambda = new HomeLambda(activity, 13);
                return new BackItem(label, icon, lambda);
            }
        }
    }
}
