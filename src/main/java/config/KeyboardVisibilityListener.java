package config;

import kotlin.jvm.functions.Function1;

/** Tells the callback whenever the console keyboard is shown (true) or hidden (false). */
public final class KeyboardVisibilityListener {
    public final Function1<? super Boolean, ?> callback;

    public KeyboardVisibilityListener(Function1<? super Boolean, ?> callback) {
        this.callback = callback;
    }

    public void onVisibilityChanged(boolean visible) {
        callback.invoke(visible);
    }
}
