package app.dialog;

import android.content.Context;
import android.widget.ImageView;

import app.home.DialogActionListener;
import app.image.ImageLoader;
import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The ad gate in front of a premium option: watching a rewarded ad runs onGranted (the option's
 * action) and closes the dialog. The caller sets onGranted and shows dialog.
 */
public final class WatchAdsToAccessDialog {
    public final Context context;
    public final BaseDialog dialog;
    public boolean adWatched;
    public Function0 onGranted = NoOpAction.INSTANCE;

    /** preview: image of the locked item ("" for none). */
    public WatchAdsToAccessDialog(Context context, String preview) {
        this.context = context;
        dialog = new BaseDialog(context);
        dialog.setContentView(R.layout.dialog_watch_ads);
        if (!preview.isEmpty()) {
            ImageLoader.load(preview, (ImageView) dialog.findViewById(R.id.iv_ad_preview));
        }
        dialog.findViewById(R.id.tv_watch_ad).setOnClickListener(new DialogActionListener(3, this));
        dialog.findViewById(R.id.tv_ad_cancel).setOnClickListener(new DismissClickListener(dialog, 0));
    }

    /** The rewarded ad was watched to its end: access is granted and the gate closes. */
    public Unit onAdWatched() {
        adWatched = true;
        onGranted.invoke();
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
