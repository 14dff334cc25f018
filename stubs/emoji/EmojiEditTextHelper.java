// Stands in for emoji2's EmojiEditTextHelper: marks the emoji typed into an EditText.
package emoji;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextHelper {
    public final EditText editText;

    /** Marks every emoji typed into the view with an EmojiSpan once EmojiCompat has loaded. */
    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Rescans the whole text after every change, unlike emoji2's EmojiTextWatcher,
                // which processes only the changed range in onTextChanged.
                if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    markEmoji(text);
                }
            }
        });
    }

    /** One span per emoji sequence (pictographs joined by ZWJ, with variation selectors and modifiers). */
    static void markEmoji(Editable text) {
        int i = 0;
        while (i < text.length()) {
            int cp = Character.codePointAt(text, i);
            if (!isEmoji(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            int end = i + Character.charCount(cp);
            while (end < text.length()) {
                int next = Character.codePointAt(text, end);
                if (next == 0xFE0F || (next >= 0x1F3FB && next <= 0x1F3FF)) {
                    end += Character.charCount(next);
                } else if (next == 0x200D && end + 1 < text.length() && isEmoji(Character.codePointAt(text, end + 1))) {
                    end += 1 + Character.charCount(Character.codePointAt(text, end + 1));
                } else {
                    break;
                }
            }
            if (text.getSpans(i, end, EmojiSpan.class).length == 0) {
                text.setSpan(new EmojiSpan(), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }

    /**
     * Emoji are judged here only by these two fixed code point ranges, unlike emoji2, which
     * matches text against the loaded emoji font metadata.
     */
    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF);
    }
}
