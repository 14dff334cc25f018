/*
 * Takes a Boolean result and dismisses the held dialog only when it is true, leaving it open on
 * false. Both kinds behave the same, and a null or non-Boolean argument fails at the cast or the
 * unboxing.
 */
package app.dialog;

import aris.hacker.launcher.ui.base.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final BaseDialog dialog;

    public DismissOnResultCallback(BaseDialog baseDialog, int i3) {
        super(1);
        this.kind = i3;
        this.dialog = baseDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
