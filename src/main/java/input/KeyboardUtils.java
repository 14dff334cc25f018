package input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.keyboard.KeyboardConfig;

import java.lang.ref.WeakReference;

/** The console keyboard in use (null while the system IME is used). */
public final class KeyboardUtils {
    public static WeakReference<KeyboardConfig> current;

    private KeyboardUtils() {
    }

    /** Focuses the field and opens the keyboard in use for it: the console one, else the system IME. */
    public static void requestInput(EditText editText) {
        editText.requestFocus();
        KeyboardConfig keyboard = current == null ? null : current.get();
        if (keyboard != null) {
            keyboard.show(editText);
        } else {
            editText.setShowSoftInputOnFocus(true);
            ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, 0);
        }
    }
}
