/*
 * Opens other apps and system pages: an app's launcher activity, its settings details screen, its
 * uninstall prompt, or an address held in a string resource. Each of these methods builds an
 * Intent and adds FLAG_ACTIVITY_NEW_TASK, because the given context need not be an activity. Only
 * launch catches a failed start. isDefaultHome asks the PackageManager which activity answers the
 * home intent.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import aris.hacker.launcher.R
import model.AppItem
import util.ConsoleOutput

/** Launching apps and opening system pages for them. */
object AppLauncherUtils {
    /** Starts [app]'s launcher activity and reports it on the console; a failure is reported too. */
    @JvmStatic
    fun launch(context: Context, app: AppItem) {
        // Names the exact component from the item's package and class. Reset-task-if-needed lets
        // an app that is already running come back to its task as a home-screen tap would.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app.packageName, app.className)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        try {
            context.startActivity(intent)
            // Runs only after startActivity has returned, so the console never reports a launch
            // that threw.
            ConsoleOutput.launched(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "ERROR: failed to launch " + app.name, Toast.LENGTH_SHORT).show()
            ConsoleOutput.error("ERROR: failed to launch " + app.name)
        }
    }

    /** Opens the address the string resource [urlRes] holds. */
    @JvmStatic
    fun openUrl(context: Context, urlRes: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun openPolicyPage(context: Context) = openUrl(context, R.string.policy_url)

    @JvmStatic
    fun showAppDetails(context: Context, packageName: String) {
        // fromParts gives "package:<name>", the form that both the details action and the delete
        // action read.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun uninstallApp(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Whether this app is the home app the system starts by default. */
    @JvmStatic
    fun isDefaultHome(context: Context): Boolean {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        // If no default home is chosen, resolveActivity returns the system chooser, whose package
        // differs, so the result is false. A null result gives false as well.
        return info?.activityInfo?.packageName == context.packageName
    }

    @JvmStatic
    fun isDefaultLauncher(context: Context): Boolean = isDefaultHome(context)
}
