package ui;

import V5.l_2;

import W5.g_2;
import W5.h_2;
import W5.p_2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import aris.hacker.launcher.ui.base.BaseDialog;

import app.dialog.WatchAdsDialogBuilder;
import app.home.data.LockedItem;

import event.ResultViewStyleChangedEvent;

import org.json.JSONObject;

import settings.PreferenceStore;
import settings.ResultViewStyle;

/**
 * kind selects the behaviour, and the types of target, first and extra depend on it. 0 and 2 apply
 * a locked item, 1 shows the watch-ads dialog, and any other value saves a result view style.
 */
public final class WatchAdsDialogAction extends h_2 implements V5.a_2 {
    public final Object first;
    public final Object target;
    public final Object extra;
    public final int kind;

    /**
     * This constructor takes the same arguments as the kind 1 constructor in a different order.
     * Swapping the argument order silently changes the kind.
     */
    public WatchAdsDialogAction(l_2 callback, Context context, LockedItem item) {
        super(0);
        this.kind = 2;
        this.first = callback;
        this.target = context;
        this.extra = item;
    }

    public WatchAdsDialogAction(Context context, LockedItem item, l_2 callback) {
        super(0);
        this.kind = 1;
        this.target = context;
        this.extra = item;
        this.first = callback;
    }

    public WatchAdsDialogAction(Object target, Object first, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.extra = extra;
    }

    @Override
    public final Object b() {
        J5.h_2 unit = J5.h_2.a;
        // Each case casts the fields to the types its kind requires, so a mismatched construction
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.target;
                // Kind 0 does nothing, and does not invoke the callback, unless the context is an
                // Activity.
                if (context instanceof Activity) {
                    ((l_2) this.first).i(Boolean.TRUE);
                    LockedItem item = (LockedItem) this.extra;
                    String json = item.json;
                    int type = item.type;
                    // The callback has already received TRUE, so a JSON parse or apply failure is
                    // only printed and is not reported back.
                    try {
                        ThemeLoader.apply(context, new JSONObject(json), type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return unit;
            }
            case 1: {
                LockedItem item = (LockedItem) this.extra;
                String preview = item.preview;
                l_2 callback = (l_2) this.first;
                Context context = (Context) this.target;
                // The rewarded action is a kind 0 action built from the same context, callback and
                // item, so the item is applied only after the reward.
                WatchAdsDialogAction action = new WatchAdsDialogAction(context, callback, item, 0);
                g_2.e(context, "context");
                g_2.e(preview, "preview");
                WatchAdsDialogBuilder dialogBuilder = new WatchAdsDialogBuilder(context, preview);
                dialogBuilder.onRewarded = action;
                if (1 != 0) {
                    Log.d("WatchAdsToAccessDialog", "show");
                }
                // Showing a dialog on a finishing Activity raises a BadTokenException, so the
                // dialog is skipped in that case.
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    ((BaseDialog) dialogBuilder.dialog).show();
                }
                return unit;
            }
            case 2: {
                ((l_2) this.first).i(Boolean.TRUE);
                LockedItem item = (LockedItem) this.extra;
                String json = item.json;
                Context context = (Context) this.target;
                int type = item.type;
                try {
                    ThemeLoader.apply(context, new JSONObject(json), type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            }
            // Here target must be a p_2, first a ResultViewStyle and extra the TextView showing
            // its title.
            default: {
                p_2 ref = (p_2) this.target;
                ResultViewStyle style = (ResultViewStyle) this.first;
                ref.b = style;
                String title = style.title;
                ((TextView) this.extra).setText(title);
                J5.f lazyPreferences = PreferenceStore.lazyPreferences;
                ResultViewStyle selected = (ResultViewStyle) ref.b;
                g_2.e(selected, "style");
                // apply() updates the in-memory preferences immediately and writes to disk in the
                // background.
                PreferenceStore.getPreferences().edit().putInt("result_view_style", selected.id).apply();
                A6.e_2.b().e(new ResultViewStyleChangedEvent());
                return unit;
            }
        }
    }
}
