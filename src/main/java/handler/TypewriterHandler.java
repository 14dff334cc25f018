/*
 * Moves TypingThread's output onto the main thread: MSG_CHAR carries one character to append,
 * MSG_DONE the callback to run once typing ends.
 */
package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import aris.hacker.launcher.view.TypewriterTextView;

import kotlin.jvm.functions.Function0;

/** Receives the typing thread's characters on the main thread and appends them to the view. */
public final class TypewriterHandler extends Handler {
    public static final int MSG_CHAR = 1;
    public static final int MSG_DONE = 2;

    public final TypewriterTextView view;

    public TypewriterHandler(TypewriterTextView view) {
        // Bound to the main looper whichever thread builds it, so the view is only touched on the
        // UI thread.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value, or a MSG_DONE without a callback, is ignored.
        if (msg.what == MSG_CHAR) {
            view.append((CharSequence) msg.obj);
        } else if (msg.what == MSG_DONE && msg.obj != null) {
            ((Function0) msg.obj).invoke();
        }
    }
}
