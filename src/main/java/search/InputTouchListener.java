package search;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.keyboard.KeyboardConfig;

/**
 * Touch handling of a field typed with the system IME (kind 1, the only kind created): the
 * console keyboard is hidden and the field may open the system IME again.
 */
public final class InputTouchListener implements View.OnTouchListener {
    public final KeyboardConfig config;
    public final EditText editText;
    public final int kind;

    public InputTouchListener(KeyboardConfig config, EditText editText, int kind) {
        this.config = config;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            config.hide();
            editText.setShowSoftInputOnFocus(true);
        }
        return false;
    }
}
