// Stands in for emoji2's EmojiCompat (emoji2 is not a dependency here): the process-wide emoji
// instance; app.delegate.EmojiInputConnection reads its load state and metadata repository (e).
package androidx.emoji2.text;

import com.google.android.gms.internal.ads.Ab;

import emojimeta.EmojiMetadataHelper;
import flatbuf.MetadataList;

public final class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static volatile EmojiCompat instance;

    /** The metadata repository; null until metadata is loaded. */
    public EmojiMetadataHelper e;
    private int loadState = LOAD_STATE_LOADING;

    /** Makes the instance and loads the given emoji metadata (a flatbuffer MetadataList). */
    public static EmojiCompat init(MetadataList metadata) {
        EmojiCompat compat = new EmojiCompat();
        Ab source = new Ab();
        source.c = metadata;
        compat.e = new EmojiMetadataHelper(source, compat);
        compat.loadState = LOAD_STATE_SUCCEEDED;
        instance = compat;
        return compat;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int getLoadState() {
        return loadState;
    }
}
