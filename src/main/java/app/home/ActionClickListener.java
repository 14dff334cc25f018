/*
 * Runs one of four click actions chosen by kind, using target, payload and extra as that action's
 * objects, each cast to the type the chosen case expects. Kind 0 opens a mail composer with a
 * subject and body taken from a list row. Kind 1 steps a SetWidthDialog's width mode and refreshes
 * its views. Kind 2 hides a parent view group, stores a display counter and opens a feedback mail.
 * Any other kind cycles a console keyboard type, saves it and posts a ConsoleKeyboardUpdateEvent.
 * The constructor's kind and object types must match, or the casts throw ClassCastException at
 * click time.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import aris.hacker.launcher.ui.dialog.SetWidthDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.EventBus;
import adapter.ItemViewHolder;
import app.drawer.AppsDrawerDialog;
import event.ConsoleKeyboardUpdateEvent;
import app.prefs.PreferenceStore;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; the matching case casts them, so whoever builds
     * the listener must pass the types that case expects.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ActionClickListener(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Fallback result for the width cycle in kind 1; the other kinds never read it.
        int i = 100;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) target;
                String subject = (String) payload;
                ObjectRef body = (ObjectRef) extra;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(subject, "$subject");
                Intrinsics.checkNotNullParameter(body, "$body");
                Context context = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                // Subject and body are URI-encoded so spaces, ampersands or question marks in them
                // cannot break the mailto query. The body is the ObjectRef's element as it stands
                // at click time, and a null element becomes the text null through String.valueOf.
                String url = "mailto:feedback@app.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(String.valueOf(body.element));
                Intrinsics.checkNotNullParameter(url, "url");
                // Any exception from starting the activity, such as no app handling the mailto
                // intent, is printed and swallowed, so the click does nothing visible instead of
                // crashing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                SetWidthDialog dialog = (SetWidthDialog) target;
                TextView selectionView = (TextView) payload;
                EditText inputView = (EditText) extra;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(selectionView, "$selectionView");
                Intrinsics.checkNotNullParameter(inputView, "$inputView");
                // Cycles the width mode: a positive width, then -1, then -2, then back to 100.
                int mode = dialog.value;
                // Example: a value of 0 is neither positive nor -1, so, like -2, it goes to 100.
                if (mode > 0) {
                    i = -1;
                } else if (mode == -1) {
                    i = -2;
                }
                dialog.value = i;
                // The views are refreshed only after the new value is stored, so they show the new
                // mode.
                dialog.updateViews(selectionView, inputView);
                return;
            case 2:
                ViewGroup parent = (ViewGroup) target;
                AppsDrawerDialog fragment = (AppsDrawerDialog) payload;
                AppCompatActivity activity = (AppCompatActivity) extra;
                Intrinsics.checkNotNullParameter(parent, "$parent");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The parent is emptied and hidden before the mail intent is started, so the
                // banner is gone even when starting the activity fails.
                parent.removeAllViews();
                parent.setVisibility(View.GONE);
                // Stores 100 under the key displayTimes_maxDisplayBannerType1 in the shared
                // preferences; apply writes to disk asynchronously.
                PreferenceStore.getPreferences().edit().putInt("displayTimes_".concat("maxDisplayBannerType1"), 100).apply();
                // The subject is built from a string resource read through the fragment's context;
                // requireContext throws IllegalStateException if the fragment is not attached.
                String link = "mailto:feedback@app.example?subject="
                        + "Feedback for " + fragment.requireContext().getResources().getString(2131886128) + " 2.0.0-h (20000)"
                        + "&body=";
                Intrinsics.checkNotNullParameter(link, "url");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                IntRef typeIndex = (IntRef) target;
                String[] keyboardTypeMap = (String[]) payload;
                TextView selectKeyboardTypeView = (TextView) extra;
                Intrinsics.checkNotNullParameter(typeIndex, "$index");
                Intrinsics.checkNotNullParameter(keyboardTypeMap, "$selections");
                // Advances the index and wraps it with modulo, writing the result back into the
                // shared IntRef so the next click continues from there. With three names, index 2
                // becomes (2+1)%3 = 0. The array must be non-empty, because a length of 0 throws
                // ArithmeticException.
                String keyboardType = keyboardTypeMap[typeIndex.element = (typeIndex.element + 1) % keyboardTypeMap.length];
                selectKeyboardTypeView.setText(keyboardType);
                // The saved preference and the posted event carry the same new index.
                PreferenceStore.getPreferences().edit().putInt("console_keyboard_type", typeIndex.element).apply();
                EventBus.getDefault().post(new ConsoleKeyboardUpdateEvent(typeIndex.element));
                return;
        }
    }
}
