package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;

/**
 * The "set as default home" prompt. Once it has closed (CancelOnDismissListener kind 2) its handler
 * runs SetHomePrompt kind 15, which opens the system setting when OK was chosen.
 */
public final class SettingsDialog extends BaseDialog {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean confirmed;

    public SettingsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_set_home);
        findViewById(R.id.tv_set_home_later).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_set_home_ok).setOnClickListener(view -> {
            confirmed = true;
            dismiss();
        });
        setOnDismissListener(new CancelOnDismissListener(2, this));
    }
}
