package keyboard;

import android.widget.EditText;

/** One field registered with the console keyboard (KeyboardConfig.editTexts). */
public final class EditTextConfig {
    public EditText editText;
    /** EditorInfo.IME_ACTION_* run by the done key. */
    public int imeAction;
    /** 0 opens the keyboard on letters, any other value on digits and symbols. */
    public int mode;
}
