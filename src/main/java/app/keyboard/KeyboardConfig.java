package app.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import aris.hacker.launcher.R;
import aris.hacker.launcher.lib.keyboard.AirsKeyBoardView;

import config.KeyboardVisibilityListener;
import keyboard.EditTextConfig;

import java.util.HashMap;

/**
 * The console keyboard: one keyboard layout shared by every registered EditText. HomeLambda
 * index 0 fills the fields; the AirsKeyBoardView inside keyboardLayout is looked up on the first
 * show, and the stored colours and style reach it then.
 */
public final class KeyboardConfig {
    /** Key set modes: 1 letters, 2 digits and symbols. */
    public static final int MODE_LETTERS = 1;
    public static final int MODE_SYMBOLS = 2;

    public boolean showing;
    public boolean shifted;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public int mode;
    public int textColor;
    public int buttonColor;
    public int backgroundColor;
    public int keyboardStyle;
    public int clickSoundId;
    public KeyboardActionListener actionListener;
    public Context context;
    /** Key sets built so far, by mode. */
    public HashMap<Integer, Keyboard> keyMap;
    public Vibrator vibrator;
    public SoundPool soundPool;
    public View keyboardLayout;
    public AirsKeyBoardView keyboardView;
    /** Fields the keyboard types into, keyed by EditText.hashCode(). */
    public final HashMap<Integer, EditTextConfig> editTexts = new HashMap<>();
    public KeyboardVisibilityListener visibilityListener;

    private EditTextConfig target;

    /** The field keys go to, or null once it was removed from editTexts. */
    public EditTextConfig target() {
        return target != null && editTexts.get(target.editText.hashCode()) == target ? target : null;
    }

    /** Shows the keyboard for a registered field (mode 0 starts on letters, others on digits). */
    public void show(EditText editText) {
        EditTextConfig config = editTexts.get(editText.hashCode());
        if (config == null || keyboardLayout == null) return;
        target = config;
        editText.setShowSoftInputOnFocus(false);
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (keyboardView == null) {
            keyboardView = keyboardLayout.findViewById(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(actionListener);
        }
        keyboardView.setTextColor(textColor);
        keyboardView.setButtonColor(buttonColor);
        keyboardView.setBackgroundColor(backgroundColor);
        keyboardView.setKeyboardStyle(keyboardStyle);
        setMode(config.mode == 0 ? MODE_LETTERS : MODE_SYMBOLS);
        keyboardLayout.setVisibility(View.VISIBLE);
        setShowing(true);
    }

    public void hide() {
        if (keyboardLayout != null) keyboardLayout.setVisibility(View.GONE);
        setShowing(false);
    }

    private void setShowing(boolean shown) {
        if (showing == shown) return;
        showing = shown;
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(shown);
    }

    /** Puts key set {@code mode} on the view; AirsKeyBoardView paints letters as 100, the rest as 101. */
    public void setMode(int mode) {
        this.mode = mode;
        Keyboard keyboard = keyMap.get(mode);
        if (keyboard == null) {
            keyboard = new Keyboard(context, mode == MODE_LETTERS ? R.xml.keyboard_letters : R.xml.keyboard_symbols);
            keyMap.put(mode, keyboard);
        }
        keyboardView.keyboardMode = mode == MODE_LETTERS ? 100 : 101;
        keyboardView.keyboard = keyboard;
        keyboardView.setKeyboard(keyboard);
    }

    /** Flips the letter keys' labels and codes between lower and upper case. */
    public void toggleShift() {
        shifted = !shifted;
        for (Keyboard.Key key : keyboardView.keyboard.getKeys()) {
            if (key.label != null && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
                String label = key.label.toString();
                key.label = shifted ? label.toUpperCase() : label.toLowerCase();
                key.codes[0] = key.label.charAt(0);
            }
        }
        keyboardView.invalidateAllKeys();
    }
}
