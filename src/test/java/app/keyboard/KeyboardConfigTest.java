/*
 * Tests the console keyboard that the home screen attaches to its input. press finds a key on the
 * keyboard currently shown, by label or, when the label is null, by first code. It hands the key's
 * codes to the action listener as a tap would. So switching layouts with 123, ABC or shift changes
 * which keys later presses find.
 */
package app.keyboard;

import static org.junit.Assert.*;

import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import aris.hacker.launcher.ui.HomeScreen;
import config.KeyboardVisibilityListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardConfigTest {
    private HomeScreen home;
    private KeyboardConfig config;
    private EditText editText;

    /** The console keyboard the home screen builds (HomeLambda index 0) and attaches to its input. */
    @Before
    public void setUp() {
        HomeScreen.reset();
        home = HomeScreen.start();
        config = home.getActivity().getKeyboardView();
        editText = home.getBinding().etInput;
    }

    @After
    public void tearDown() {
        home.close();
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
        // A bare ACTION_UP on the input, which is what shows the keyboard again in the last test.
        editText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    @Test
    public void keysTypeShiftChangesCaseAndDeleteRemovesTheCharacterBeforeTheCursor() {
        press("h", 0);
        press("i", 0);
        press(null, 32);
        press("123", 0);
        press("4", 0);
        press("ABC", 0);
        press(null, Keyboard.KEYCODE_SHIFT);
        // Found only because shift turned the letters to upper case; the second shift brings back
        // the lower-case "k".
        press("K", 0);
        press(null, Keyboard.KEYCODE_SHIFT);
        press("k", 0);
        // Worked: h, i, space (code 32), 4 from the 123 layout, then K and k around the two
        // shifts.
        assertEquals("hi 4Kk", editText.getText().toString());
        // What the keys type is searched like any other input.
        assertEquals(View.VISIBLE, home.getBinding().rvHomeResultButtons.getVisibility());
        editText.setSelection(2);
        // The cursor sits after "hi", so delete removes the i at index 1: "hi 4Kk" becomes "h 4Kk"
        // and the cursor moves back to 1.
        press(null, Keyboard.KEYCODE_DELETE);
        assertEquals("h 4Kk", editText.getText().toString());
        assertEquals(1, editText.getSelectionStart());
    }

    @Test
    public void doneRunsTheConfiguredImeAction() {
        int[] action = {-1};
        editText.setOnEditorActionListener((v, id, e) -> { action[0] = id; return true; });
        press("Done", 0);
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
    }

    @Test
    public void hideAndShowReportVisibility() {
        List<Boolean> seen = new ArrayList<>();
        // The Java lambda returns Unit.INSTANCE because the listener takes a Kotlin function.
        config.visibilityListener = new KeyboardVisibilityListener(v -> { seen.add(v); return Unit.INSTANCE; });
        assertTrue(config.showing);
        config.hide();
        assertFalse(config.showing);
        assertEquals(View.GONE, config.keyboardLayout.getVisibility());
        touch();
        assertTrue(config.showing);
        assertEquals(View.VISIBLE, config.keyboardLayout.getVisibility());
        // The listener is set after start, so only the hide and the reshow are reported, once
        // each.
        assertEquals(List.of(false, true), seen);
    }
}
