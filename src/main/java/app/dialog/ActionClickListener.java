/*
 * Dispatches a click to one of four actions chosen by kind, the last constructor argument, and
 * casts the four stored objects differently for each action. Kind 0 submits the folder editor
 * form, kind 1 applies a width value, kind 2 cycles the keyboard style, and any other kind cycles
 * the result view style. The two style branches follow the same pattern. They compute the next
 * entry with wraparound and gate one entry for non-premium users behind WatchAdsToAccessDialog
 * with an unlock action. Otherwise they apply the entry to the label, save it in PreferenceStore,
 * and post an EventBus event.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ui.WatchAdsDialogAction;
import aris.hacker.launcher.databinding.DialogEditFolderBinding;
import aris.hacker.launcher.ui.base.BaseDialog;
import aris.hacker.launcher.ui.dialog.SetWidthDialog;
import aris.hacker.launcher.view.ConfigDialog;
import app.prefs.PreferenceStore;
import config.ResultViewStyle;
import app.home.data.HomeFolderEntity;
import event.KeyboardStyleChangeEvent;
import event.ResultStyleChangeEvent;
import keyboard.KeyboardStyleUnlockAction;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value takes
     * the result style branch.
     */
    public final int kind;
    /**
     * Holds the folder binding (0), the SetWidthDialog (1), the keyboard style index holder (2) or
     * the ResultViewStyle array (other kinds).
     */
    public final Object state;
    /**
     * Holds the WidgetPickerDialog (0), the callback that receives the width (1), the style name
     * array (2) or the ObjectRef holding the current result style (other kinds).
     */
    public final Object target;
    /**
     * Holds the dialog being edited (0), the width EditText (1) or the ConfigDialog whose owner
     * activity hosts the unlock prompt (2 and other kinds).
     */
    public final KeyEvent.Callback view;
    /**
     * Holds the folder entity, which is null when a new folder is created (0), the Context for the
     * error toast (1) or the label showing the style name (2 and other kinds).
     */
    public final Object extra;

    public ActionClickListener(Object state, Object target, KeyEvent.Callback inputView, Object extra, int i) {
        this.kind = i;
        this.state = state;
        this.target = target;
        this.view = inputView;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        KeyEvent.Callback callback = this.view;
        Object target = this.target;
        Object state = this.state;
        switch (this.kind) {
            case 0:
                DialogEditFolderBinding binding = (DialogEditFolderBinding) state;
                WidgetPickerDialog widgetPickerDialog = (WidgetPickerDialog) target;
                BaseDialog dialog = (BaseDialog) callback;
                // The name is trimmed, so a name of only spaces counts as empty, and the click
                // then does nothing and leaves the dialog open.
                String name = StringsKt.trim(binding.etName.getText().toString()).toString();
                if (name.length() != 0) {
                    // The save runs on the WidgetPickerDialog scope, so it uses that helper's job
                    // and the main dispatcher, and dismissing the dialog cancels the job.
                    BuildersKt.launch(widgetPickerDialog, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BaseRingHolder(dialog, (HomeFolderEntity) extra, name, widgetPickerDialog, null));
                    return;
                }
                return;
            case 1:
                SetWidthDialog setWidthDialog = (SetWidthDialog) state;
                Function1 then = (Function1) target;
                EditText editText = (EditText) callback;
                Context context = (Context) extra;
                int i = setWidthDialog.value;
                // The values -2 and -1 are passed on unchanged, and the text field is not read.
                if (i == -2 || i == -1) {
                    then.invoke(i);
                } else {
                    // On a parse failure a toast is shown and the previous value is kept and still
                    // passed on; for example, text "abc" with value 120 calls then with 120.
                    try {
                        setWidthDialog.value = Integer.parseInt(editText.getText().toString());
                    } catch (Exception e) {
                        Toast.makeText(context, 2131886298, 0).show();
                    }
                    then.invoke(setWidthDialog.value);
                }
                // The dialog is dismissed on every path, including after a parse failure.
                setWidthDialog.dismiss();
                return;
            case 2:
                Ref.IntRef styleIndex = (Ref.IntRef) state;
                String[] styleNames = (String[]) target;
                ConfigDialog configDialog = (ConfigDialog) callback;
                // The next index wraps around; with 6 names and index 5, (5 + 1) % 6 gives 0.
                int length = (styleIndex.element + 1) % styleNames.length;
                TextView textView = (TextView) extra;
                // Only index 5 is gated for non-premium users, and the stored index is not
                // advanced here. The unlock action receives the holder, the candidate index, the
                // label and the names.
                if (length == 5 && !PreferenceStore.isPremium()) {
                    Activity ownerActivity = configDialog.getOwnerActivity();
                    // Without an owner activity, the gated click does nothing.
                    if (ownerActivity != null) {
                        KeyboardStyleUnlockAction unlockAction = new KeyboardStyleUnlockAction(styleIndex, length, textView, styleNames);
                        WatchAdsToAccessDialog adDialogBuilder = new WatchAdsToAccessDialog(ownerActivity, "");
                        adDialogBuilder.onGranted = unlockAction;
                        if (true) {
                            Log.d("WatchAdsToAccessDialog", "show");
                        }
                        // The prompt is not shown while the activity is finishing.
                        if (!ownerActivity.isFinishing()) {
                            adDialogBuilder.dialog.show();
                        }
                    }
                } else {
                    // The holder is updated first, so the saved value and the event both carry the
                    // new index.
                    styleIndex.element = length;
                    textView.setText(styleNames[length]);
                    int styleValue = styleIndex.element;
                    PreferenceStore.prefs().edit().putInt("keyboard_style", styleValue).apply();
                    EventBus.getDefault().post(new KeyboardStyleChangeEvent(styleIndex.element));
                }
                return;
            default:
                ResultViewStyle[] resultStyles = (ResultViewStyle[]) state;
                Ref.ObjectRef style = (Ref.ObjectRef) target;
                ConfigDialog configDialog2 = (ConfigDialog) callback;
                // ArraysKt.indexOf returns -1 when the current style is not in the array, so the
                // next style is then index 0; with 3 styles and the current at index 2, the next
                // is index 0.
                ResultViewStyle nextStyle = resultStyles[(ArraysKt.indexOf(resultStyles, style.element) + 1) % resultStyles.length];
                ResultViewStyle iconGrid = ResultViewStyle.ICON_GRID;
                TextView textView2 = (TextView) extra;
                // Only ICON_GRID is gated. The candidate style goes to the unlock action instead
                // of being applied.
                if (nextStyle == iconGrid && !PreferenceStore.isPremium()) {
                    Activity ownerActivity2 = configDialog2.getOwnerActivity();
                    if (ownerActivity2 != null) {
                        WatchAdsDialogAction watchAdsDialogAction = new WatchAdsDialogAction(style, nextStyle, textView2, 3);
                        WatchAdsToAccessDialog adDialogBuilder2 = new WatchAdsToAccessDialog(ownerActivity2, "");
                        adDialogBuilder2.onGranted = watchAdsDialogAction;
                        if (true) {
                            Log.d("WatchAdsToAccessDialog", "show");
                        }
                        if (!ownerActivity2.isFinishing()) {
                            adDialogBuilder2.dialog.show();
                        }
                    }
                } else {
                    style.element = nextStyle;
                    textView2.setText(nextStyle.title);
                    ResultViewStyle selected = (ResultViewStyle) style.element;
                    // The style's value field is saved, not its position in the array.
                    PreferenceStore.prefs().edit().putInt("result_view_style", selected.value).apply();
                    EventBus.getDefault().post(new ResultStyleChangeEvent());
                }
                return;
        }
    }
}
