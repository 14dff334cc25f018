package home

import android.content.DialogInterface
import app.util.AppLauncherUtils
import aris.hacker.launcher.ui.HomeActivity

/** The "settings" button of the camera-permission-denied dialog: opens this app's settings page. */
class PermissionSettingsListener(private val kind: Int, private val activity: HomeActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppLauncherUtils.showAppDetails(activity, activity.packageName)
    }
}
