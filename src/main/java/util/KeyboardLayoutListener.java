package util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Detects the system IME from the visible window frame: when more than a quarter of the root
 * view's height is covered, the IME counts as shown. Reports each change to the callback.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.ObjectRef<View> root;
    public final Ref.BooleanRef shown;
    public final Function1<? super Boolean, ?> callback;

    public KeyboardLayoutListener(Ref.ObjectRef<View> root, Ref.BooleanRef shown, Function1<? super Boolean, ?> callback) {
        this.root = root;
        this.shown = shown;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View view = root.element;
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int height = view.getRootView().getHeight();
        boolean visible = height - frame.bottom > height / 4;
        if (visible != shown.element) {
            shown.element = visible;
            callback.invoke(visible);
        }
    }
}
