package app.keyboard;

import static org.junit.Assert.*;

import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import config.KeyboardVisibilityListener;
import input.KeyboardUtils;
import keyboard.EditTextConfig;
import keyboard.KeyboardTouchListener;
import search.InputTouchListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardConfigTest {
    private KeyboardConfig config;
    private EditText editText;

    /** Builds the keyboard as HomeLambda index 0 does and attaches it as HomeActivity's type 0 does. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        config = new KeyboardConfig();
        config.mode = 1;
        config.keyboardStyle = 2;
        config.actionListener = new KeyboardActionListener(config);
        config.context = app;
        config.keyMap = new HashMap<>();
        config.keyboardLayout = LayoutInflater.from(app).inflate(2131558492, null);
        config.keyboardLayout.setVisibility(View.GONE);
        editText = new EditText(app);
        EditTextConfig field = new EditTextConfig();
        field.editText = editText;
        field.imeAction = EditorInfo.IME_ACTION_GO;
        config.editTexts.put(editText.hashCode(), field);
        editText.setOnTouchListener(new KeyboardTouchListener(config, editText));
        KeyboardUtils.current = new WeakReference<>(config);
        KeyboardUtils.requestInput(editText);
    }

    private void press(String label, int code) {
        for (Keyboard.Key key : config.keyboardView.keyboard.getKeys()) {
            if (label != null ? label.equals(String.valueOf(key.label)) : key.codes[0] == code) {
                config.actionListener.onKey(key.codes[0], key.codes);
                return;
            }
        }
        fail("no key " + label + " " + code);
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void keysTypeTheirCharacters() {
        press("h", 0);
        press("i", 0);
        press(null, 32);
        press("123", 0);
        press("4", 0);
        press("ABC", 0);
        press("k", 0);
        assertEquals("hi 4k", editText.getText().toString());
    }

    @Test
    public void shiftChangesCase() {
        press(null, Keyboard.KEYCODE_SHIFT);
        press("A", 0);
        press(null, Keyboard.KEYCODE_SHIFT);
        press("a", 0);
        assertEquals("Aa", editText.getText().toString());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursor() {
        editText.setText("abc");
        editText.setSelection(2);
        press(null, Keyboard.KEYCODE_DELETE);
        assertEquals("ac", editText.getText().toString());
        assertEquals(1, editText.getSelectionStart());
    }

    @Test
    public void doneRunsTheConfiguredImeAction() {
        int[] action = {-1};
        editText.setOnEditorActionListener((v, id, e) -> { action[0] = id; return true; });
        press("Done", 0);
        assertEquals(EditorInfo.IME_ACTION_GO, action[0]);
    }

    @Test
    public void hideAndShowReportVisibility() {
        List<Boolean> seen = new ArrayList<>();
        config.visibilityListener = new KeyboardVisibilityListener(v -> { seen.add(v); return Unit.INSTANCE; });
        assertTrue(config.showing);
        config.hide();
        assertFalse(config.showing);
        assertEquals(View.GONE, config.keyboardLayout.getVisibility());
        touch();
        assertTrue(config.showing);
        assertEquals(View.VISIBLE, config.keyboardLayout.getVisibility());
        assertEquals(List.of(false, true), seen);
    }

    @Test
    public void coloursAndStyleReachTheView() {
        config.textColor = 0xFF00FF00;
        config.buttonColor = 0xFF0000FF;
        config.backgroundColor = 0x33000000;
        config.keyboardStyle = 4;
        KeyboardUtils.requestInput(editText);
        assertEquals(0xFF00FF00, config.keyboardView.textColor);
        assertEquals(0xFF0000FF, config.keyboardView.buttonColor);
        assertEquals(0x33000000, config.keyboardView.backgroundColor);
        assertEquals(4, config.keyboardView.keyboardStyle);
    }

    /** What HomeActivity.setKeyboardType does for any type but 0. */
    @Test
    public void switchingToTheSystemImeDetaches() {
        config.hide();
        config.editTexts.remove(editText.hashCode());
        editText.setOnTouchListener(new InputTouchListener(config, editText, 1));
        KeyboardUtils.current = null;
        KeyboardUtils.requestInput(editText);
        touch();
        assertFalse(config.showing);
        assertTrue(editText.getShowSoftInputOnFocus());
        press("q", 0);
        assertEquals("", editText.getText().toString());
    }
}
