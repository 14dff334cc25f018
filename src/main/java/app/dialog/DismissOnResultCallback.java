package app.dialog;

import aris.hacker.launcher.ui.base.BaseDialog;

/**
 * Dismisses only on true; false leaves the dialog open. Both kinds behave the same, and a null
 * result fails on unboxing.
 */
public final class DismissOnResultCallback extends W5.h_2 implements V5.l_2 {
    public final int kind;
    public final BaseDialog dialog;

    public DismissOnResultCallback(BaseDialog baseDialog, int i3) {
        super(1);
        this.kind = i3;
        this.dialog = baseDialog;
    }

    @Override // V5.l_2
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    dialog.dismiss();
                }
                return J5.h_2.a;
            default:
                if (((Boolean) obj).booleanValue()) {
                    dialog.dismiss();
                }
                return J5.h_2.a;
        }
    }
}
