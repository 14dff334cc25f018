/*
 * Wraps an editor's InputConnection so that deletions requested by an input method go first to
 * EmojiDeleteHelper, and fall through to the wrapped connection only when the helper does not
 * handle them. At construction, if EmojiCompat is configured and its load state equals 1, it also
 * writes the emoji metadata version and a replaceAll flag of false into the EditorInfo extras that
 * the input method receives.
 */
package app.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.ads.Ab;

import emoji.EmojiDeleteHelper;

import emojimeta.EmojiMetadataHelper;

import flatbuf.MetadataList;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    
    public final TextView textView;

    public final EmojiDeleteHelper emojiHelper;

    public EmojiInputConnection(final TextView textView, final InputConnection inputConnection, final EditorInfo editorInfo) {
        // Passing false means the wrapped connection cannot be replaced later through setTarget.
        super(inputConnection, false);

        final EmojiDeleteHelper deleteHelper = new EmojiDeleteHelper();

        this.textView = textView;
        this.emojiHelper = deleteHelper;

        
         if (EmojiCompat.isConfigured()) {
             final EmojiCompat emojiCompat = EmojiCompat.get();

                if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
                    // The extras bundle is created when the editor supplied none, because both
                    // values below are written into it.
                    if (editorInfo.extras == null) {
                        editorInfo.extras = new Bundle();
                    }
                    final EmojiMetadataHelper metadataRepo = emojiCompat.e;

                    // getClass() here only forces a NullPointerException if the metadata helper is
                    // null.
                    metadataRepo.getClass();

                    final Bundle extras = editorInfo.extras;

                    final MetadataList metadataList = (MetadataList) ((Ab) metadataRepo.metadataSource).c;

                    // A zero offset from fieldOffset(4) means that field is absent, so the version
                    // becomes 0. Otherwise the int is read at the offset plus the table position
                    // in the backing buffer.
                    final int offset = metadataList.fieldOffset(4);
                    int version;

                    if (offset != 0) {
                        version = ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position);
                    } else {
                        version = 0;
                    }
                    extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", version);

                    final Bundle bundle = editorInfo.extras;
                    ((EmojiCompat) metadataRepo.owner).getClass();

                    bundle.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
                }
            }
        }

        @Override
        public final boolean deleteSurroundingText(int leftLength, int rightLength) {
            final Editable text = this.textView.getEditableText();

            this.emojiHelper.getClass();

            // handleDelete is tried first, and the plain deletion runs only when it returns false.
            // The result is true if either one succeeded.
            if (!EmojiDeleteHelper.handleDelete(this, text, leftLength, rightLength, false)) {
                if (!super.deleteSurroundingText(leftLength, rightLength)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean deleteSurroundingTextInCodePoints(int leftLength, int rightLength) {
            final Editable text = this.textView.getEditableText();

            this.emojiHelper.getClass();

            // This follows the same flow as deleteSurroundingText but passes true as the last
            // handleDelete argument and falls back to the code-point variant.
            if (!EmojiDeleteHelper.handleDelete(this, text, leftLength, rightLength, true)) {
                if (!super.deleteSurroundingTextInCodePoints(leftLength, rightLength)) {
                    return false;
                }
            }
            return true;
        }
    }
