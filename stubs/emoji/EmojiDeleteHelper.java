// Stands in for emoji2's EmojiCompat.handleDeleteSurroundingText: a delete next to the cursor
// that touches an emoji (an EmojiSpan) removes the whole emoji.
package emoji;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class EmojiDeleteHelper {
    /** Returns true when it deleted; false leaves the delete to the caller. */
    public static boolean handleDelete(InputConnection connection, Editable text, int before, int after, boolean inCodePoints) {
        if (connection == null || text == null || before < 0 || after < 0) {
            return false;
        }
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        if (start < 0 || start != end) {
            return false;
        }
        int from;
        int to;
        if (inCodePoints) {
            from = Character.offsetByCodePoints(text, start, -Math.min(before, Character.codePointCount(text, 0, start)));
            to = Character.offsetByCodePoints(text, end, Math.min(after, Character.codePointCount(text, end, text.length())));
        } else {
            from = Math.max(start - before, 0);
            to = Math.min(end + after, text.length());
        }
        EmojiSpan[] spans = text.getSpans(from, to, EmojiSpan.class);
        boolean touched = false;
        for (EmojiSpan span : spans) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart < to && spanEnd > from) {
                from = Math.min(from, spanStart);
                to = Math.max(to, spanEnd);
                touched = true;
            }
        }
        if (!touched) {
            return false;
        }
        connection.beginBatchEdit();
        text.delete(from, to);
        connection.endBatchEdit();
        return true;
    }
}
