/*
 * Shows text one character at a time by running a TypingThread fed with the text, this view's
 * TypewriterHandler and the callback; a new typeText, setTextImmediately or detaching from the
 * window first cancels any running thread and queued handler work.
 */
package aris.hacker.launcher.view;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import handler.TypewriterHandler;

import effects.TypingThread;

/**
 * 打字机效果文本
 * <p>逐字显示文本，支持任意时刻停止
 */
public final class TypewriterTextView extends TextView {

    public static final int DEFAULT_VALUE = 0;

    public final TypewriterHandler handler = new TypewriterHandler(this);

    public TypingThread typingThread;

    public TypewriterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public TypewriterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
    }

    /**
     * 开始逐字显示文本
     *
     * @param text     待逐字显示的文本内容
     * @param callback 动画完成监听器
     */
    public final void typeText(CharSequence text, Function0 callback) {
        // Cancelling first keeps only one thread writing through the shared handler.
        cancelTyping();
        setText("");
        typingThread = new TypingThread(text, handler, callback);
        typingThread.start();
    }

    /**
     * 取消逐字显示文本
     */
    public final void cancelTyping() {
        if (typingThread != null) typingThread.interrupt();
        typingThread = null;
        // A null token removes every pending callback and message, so updates queued before the
        // interrupt do not reach the text.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTyping();
    }

    /**
     * 立即显示文本，无逐字动画
     *
     * @param text 待显示的文本内容
     */
    public final void setTextImmediately(CharSequence text) {
        cancelTyping();
        setText(text);
    }
}
