/*
 * A no-argument Kotlin callback whose invoke does one of four jobs, picked by kind. Kind 1 opens a
 * WatchAdsToAccessDialog for a LockedItem's preview and installs a kind 0 action as its onGranted.
 * Kinds 0 and 2 parse the item's JSON, apply it through ThemeLoader.apply and report the outcome
 * to a Function1. Any other kind stores a chosen ResultViewStyle. The three fields hold different
 * types for each kind, so the constructor used decides how invoke casts them.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import app.dialog.WatchAdsToAccessDialog;
import app.home.data.LockedItem;

import event.ResultStyleChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import config.ResultViewStyle;

public final class WatchAdsDialogAction extends Lambda implements Function0 {
    public final Object first;
    public final Object target;
    public final Object extra;
    public final int kind;

    /**
     * This parameter order yields kind 2, which applies the theme without checking for an
     * Activity.
     */
    public WatchAdsDialogAction(Function1 callback, Context context, LockedItem item) {
        super(0);
        this.kind = 2;
        this.first = callback;
        this.target = context;
        this.extra = item;
    }

    /**
     * Kind 1: the same three values as the constructor above, taken in a different order.
     */
    public WatchAdsDialogAction(Context context, LockedItem item, Function1 callback) {
        super(0);
        this.kind = 1;
        this.target = context;
        this.extra = item;
        this.first = callback;
    }

    /**
     * General form: target, first and extra must match what the chosen kind casts them to, or
     * invoke throws ClassCastException.
     */
    public WatchAdsDialogAction(Object target, Object first, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.target;
                // Only an Activity context applies the theme; with any other context the callback
                // is never called.
                if (context instanceof Activity) {
                    LockedItem item = (LockedItem) this.extra;
                    String json = item.json;
                    int type = item.type;
                    // The callback gets TRUE once the theme is applied, and FALSE when the JSON
                    // cannot be parsed or applied.
                    try {
                        ThemeLoader.apply(context, new JSONObject(json), type);
                        ((Function1) this.first).invoke(Boolean.TRUE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((Function1) this.first).invoke(Boolean.FALSE);
                    }
                }
                return unit;
            }
            case 1: {
                LockedItem item = (LockedItem) this.extra;
                String preview = item.preview;
                Function1 callback = (Function1) this.first;
                Context context = (Context) this.target;
                // Reuses the same context, callback and item under kind 0, so granting access
                // applies the item's theme only while the context is an Activity.
                WatchAdsDialogAction action = new WatchAdsDialogAction(context, callback, item, 0);
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(preview, "preview");
                WatchAdsToAccessDialog dialogBuilder = new WatchAdsToAccessDialog(context, preview);
                dialogBuilder.onGranted = action;
                if (1 != 0) {
                    Log.d("WatchAdsToAccessDialog", "show");
                }
                // A dialog shown on a finishing Activity fails with a bad window token, so it is
                // skipped then; a context that is not an Activity shows the dialog.
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    dialogBuilder.dialog.show();
                }
                return unit;
            }
            case 2: {
                LockedItem item = (LockedItem) this.extra;
                String json = item.json;
                Context context = (Context) this.target;
                int type = item.type;
                try {
                    ThemeLoader.apply(context, new JSONObject(json), type);
                    ((Function1) this.first).invoke(Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((Function1) this.first).invoke(Boolean.FALSE);
                }
                return unit;
            }
            // Here target must be an ObjectRef, first a ResultViewStyle and extra the TextView showing
            // its title.
            default: {
                ObjectRef ref = (ObjectRef) this.target;
                ResultViewStyle style = (ResultViewStyle) this.first;
                // ref is shared with the caller, so setting element hands it the chosen style as
                // well as updating the title.
                ref.element = style;
                String title = style.title;
                ((TextView) this.extra).setText(title);
                ResultViewStyle selected = (ResultViewStyle) ref.element;
                Intrinsics.checkNotNullParameter(selected, "style");
                // The id is saved under result_view_style before ResultStyleChangeEvent is posted,
                // keeping the stored style and the event in step for subscribers that read the
                // preference.
                PreferenceStore.getPreferences().edit().putInt("result_view_style", selected.id).apply();
                EventBus.getDefault().post(new ResultStyleChangeEvent());
                return unit;
            }
        }
    }
}
