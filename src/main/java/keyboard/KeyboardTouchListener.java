package keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.keyboard.KeyboardConfig;

/** Touching the field shows the console keyboard for it; the touch still reaches the field. */
public final class KeyboardTouchListener implements View.OnTouchListener {
    public final KeyboardConfig config;
    public final EditText editText;

    public KeyboardTouchListener(KeyboardConfig config, EditText editText) {
        this.config = config;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) config.show(editText);
        return false;
    }
}
