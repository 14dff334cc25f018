package effects;

import android.os.Message;

import handler.TypewriterHandler;

import kotlin.jvm.functions.Function0;

/**
 * Sends the text to the handler one character at a time, then the callback. An interrupt stops it
 * without the callback.
 */
public final class TypingThread extends Thread {
    /** Pause before each character, in milliseconds. */
    public static final long CHAR_DELAY_MS = 40L;

    public final CharSequence text;
    public final TypewriterHandler handler;
    public final Function0 callback;

    public TypingThread(CharSequence text, TypewriterHandler handler, Function0 callback) {
        this.text = text;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < text.length(); i++) {
                Thread.sleep(CHAR_DELAY_MS);
                if (isInterrupted()) return;
                handler.sendMessage(Message.obtain(handler, TypewriterHandler.MSG_CHAR, text.subSequence(i, i + 1)));
            }
            handler.sendMessage(Message.obtain(handler, TypewriterHandler.MSG_DONE, callback));
        } catch (InterruptedException e) {
            // cancelled
        }
    }
}
