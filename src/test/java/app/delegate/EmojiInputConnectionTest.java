/*
 * Checks that the connection wrapper removes a range marked by an EmojiSpan as one unit when a
 * delete reaches into it, and passes every other delete to the EditText's own connection. Each
 * case rebuilds the same EditText through connectionFor and then reads its text back.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emoji.EmojiSpan;

@RunWith(RobolectricTestRunner.class)
public class EmojiInputConnectionTest {

    /**
     * A negative emojiStart means no span is set. setSelection places a collapsed cursor, so the
     * deletes below count from that offset.
     */
    private EmojiInputConnection connectionFor(EditText editText, String text, int emojiStart, int emojiEnd, int cursor) {
        editText.setText(text);
        if (emojiStart >= 0) {
            editText.getText().setSpan(new EmojiSpan(), emojiStart, emojiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editText.setSelection(cursor);
        EditorInfo info = new EditorInfo();
        // The wrapper gets the EditText's own connection to forward to, along with the EditorInfo
        // that onCreateInputConnection filled in.
        return new EmojiInputConnection(editText, editText.onCreateInputConnection(info), info);
    }

    @Test
    public void helperDeletesWholeEmojiElseTheWrappedConnectionDeletes() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());

        // The span 1..3 covers "bc" and the cursor sits at 3, so deleting one char before it
        // removes both and leaves "ad". Without the span only "c" goes, which gives "abd".
        assertTrue(connectionFor(editText, "abcd", 1, 3, 3).deleteSurroundingText(1, 0));
        assertEquals("ad", editText.getText().toString());

        assertTrue(connectionFor(editText, "abcd", -1, -1, 3).deleteSurroundingText(1, 0));
        assertEquals("abd", editText.getText().toString());

        // U+1F600 takes two UTF-16 chars, so the span 1..3 covers the whole pair. Deleting one
        // code point after the cursor at 1 removes it and leaves "xy".
        String smile = new String(Character.toChars(0x1F600));
        assertTrue(connectionFor(editText, "x" + smile + "y", 1, 3, 1).deleteSurroundingTextInCodePoints(0, 1));
        assertEquals("xy", editText.getText().toString());
    }
}
