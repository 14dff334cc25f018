/*
 * Tests the width dialog under Robolectric. `open` builds a dialog whose callback appends every
 * reported width to `widths`, which is shared by both dialogs in the test, so later asserts read
 * the values in the order they were reported. The test checks the starting mode and text, a
 * non-numeric entry, and cycling through the three modes.
 */
package aris.hacker.launcher.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import aris.hacker.launcher.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SetWidthDialogTest {
    private final List<Integer> widths = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The callback returns `Unit.INSTANCE` because it is a Kotlin function type called from Java.
     */
    private SetWidthDialog open(int width) {
        SetWidthDialog dialog = new SetWidthDialog(activity, width, value -> {
            widths.add(value);
            return Unit.INSTANCE;
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void modesCycleAndBadInputKeepsTheWidth() {
        SetWidthDialog dialog = open(300);
        TextView mode = dialog.findViewById(R.id.tv_width_mode);
        EditText input = dialog.findViewById(R.id.et_width);
        assertEquals("Fixed width", mode.getText().toString());
        assertEquals("300", input.getText().toString());
        // A non-numeric entry shows the invalid_width toast and the dialog still closes.
        // `widths.get(0)` later shows that 300, the width it opened with, was reported.
        input.setText("wide");
        dialog.findViewById(R.id.btn_width_ok).performClick();
        assertEquals(activity.getString(R.string.invalid_width), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = open(250);
        mode = dialog.findViewById(R.id.tv_width_mode);
        input = dialog.findViewById(R.id.et_width);
        // One click per step cycles Fixed width, Match parent, Wrap content, then back to Fixed
        // width. Match parent hides the number input.
        mode.performClick();
        assertEquals("Match parent", mode.getText().toString());
        assertEquals(View.GONE, input.getVisibility());
        mode.performClick();
        assertEquals("Wrap content", mode.getText().toString());
        // OK in Wrap content reports -2, the last entry in `widths`.
        dialog.findViewById(R.id.btn_width_ok).performClick();
        // Back in Fixed width after OK, the input reads 100, not the 250 the dialog was opened
        // with.
        mode.performClick();
        assertEquals("Fixed width", mode.getText().toString());
        assertEquals("100", input.getText().toString());
        assertEquals(Integer.valueOf(300), widths.get(0));
        assertEquals(Integer.valueOf(-2), widths.get(widths.size() - 1));
    }
}
