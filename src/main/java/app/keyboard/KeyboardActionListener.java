package app.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import keyboard.EditTextConfig;

/**
 * Turns key presses of the console keyboard into edits of the field it was shown for: letters
 * and symbols type, shift flips case, delete removes the character before the cursor, done runs
 * the field's IME action, "123"/"ABC" switch key sets. Each press clicks and vibrates when enabled.
 */
public final class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    /** Codes of the "123" and "ABC" keys in res/xml. */
    public static final int KEYCODE_SYMBOLS = 123123;
    public static final int KEYCODE_LETTERS = 456456;

    public final KeyboardConfig config;

    public KeyboardActionListener(KeyboardConfig config) {
        this.config = config;
    }

    @Override
    public void onPress(int primaryCode) {
        if (config.soundEnabled && config.soundPool != null) {
            config.soundPool.play(config.clickSoundId, 1f, 1f, 0, 0, 1f);
        }
        if (config.vibrationEnabled && config.vibrator != null) {
            config.vibrator.vibrate(20);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        EditTextConfig target = config.target();
        if (target == null) return;
        EditText editText = target.editText;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                Editable text = editText.getText();
                int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
                int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
                if (start < end) text.delete(start, end);
                else if (start > 0) text.delete(start - 1, start);
                break;
            case Keyboard.KEYCODE_SHIFT:
                config.toggleShift();
                break;
            case Keyboard.KEYCODE_DONE:
                editText.onEditorAction(target.imeAction);
                break;
            case KEYCODE_SYMBOLS:
                config.setMode(KeyboardConfig.MODE_SYMBOLS);
                break;
            case KEYCODE_LETTERS:
                config.setMode(KeyboardConfig.MODE_LETTERS);
                break;
            default:
                onText(String.valueOf((char) primaryCode));
        }
    }

    /** Replaces the selection (or inserts at the cursor) with the text. */
    @Override
    public void onText(CharSequence text) {
        EditTextConfig target = config.target();
        if (target == null) return;
        EditText editText = target.editText;
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        editText.getText().replace(start, end, text);
    }

    @Override public void onRelease(int primaryCode) { }
    @Override public void swipeLeft() { }
    @Override public void swipeRight() { }
    @Override public void swipeDown() { }
    @Override public void swipeUp() { }
}
