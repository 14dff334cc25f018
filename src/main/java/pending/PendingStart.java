package pending;

import android.view.View;

import aris.hacker.launcher.view.TerminalLineView;
import aris.hacker.launcher.view.TerminalWindowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A start requested before the view's first layout; the view runs it from onLayout. Kind 3 starts
 * a TerminalLineView, kind 4 a TerminalWindowView.
 */
public final class PendingStart extends Lambda implements Function0 {
    public final View view;
    public final int kind;
    public final Function0 callback;

    public PendingStart(View view, int kind, Function0 callback) {
        super(0);
        this.view = view;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            ((TerminalLineView) view).start(callback);
        } else {
            ((TerminalWindowView) view).start(callback);
        }
        return Unit.INSTANCE;
    }
}
