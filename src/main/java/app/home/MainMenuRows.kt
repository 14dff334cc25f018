package app.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import adapter.ItemViewHolder
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeActivity

// The rows and block markers of MainMenuFragment. Each row binder gets (holder, position) and sets
// what a click on the row does.

/** Block markers: each stands for a divider or padding row between blocks of the main menu. */
object BlockDividerStyled
object BlockDividerStyled2
object BlockDividerStyled3
object BlockDividerStyled4
object ButtonsPadding

/** A row whose click starts the intent [intentOf] builds; a start that fails is only printed. */
open class IntentRow(private val intentOf: (Context) -> Intent) : (ItemViewHolder, Int) -> Unit {
    override fun invoke(holder: ItemViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            try {
                it.context.startActivity(intentOf(it.context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/** A row that opens the address a string resource holds. */
open class UriRow(urlRes: Int) : IntentRow({ Intent(Intent.ACTION_VIEW, Uri.parse(it.getString(urlRes))) })

object Calendar : IntentRow({ Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR) })
object NotificationInfo : IntentRow({ Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS) })
object SshClick : UriRow(R.string.ssh_url)
object VncClickLike : UriRow(R.string.vnc_url)
object WebConsoleClickListener : UriRow(R.string.web_console_url)
/** The toolbox row starts the QR scan (action 5). */
object handler_final : HomeActionRow(5)
object UtilitiesClick : IntentRow({ Intent(Settings.ACTION_SETTINGS) })
object UserManualClick : UriRow(R.string.user_manual_url)

/** A row whose click runs the [HomeLambda] action [index] on the home activity the menu is shown in. */
open class HomeActionRow(private val index: Int) : (ItemViewHolder, Int) -> Unit {
    override fun invoke(holder: ItemViewHolder, position: Int) {
        holder.itemView.setOnClickListener { HomeLambda(it.context as HomeActivity, index).invoke() }
    }
}

/** The settings row opens the settings dialog as the home screen's settings button does (action 11). */
object SettingsClick : HomeActionRow(11)

/** The about row shows the app's name and version. */
object AboutClick : (ItemViewHolder, Int) -> Unit {
    override fun invoke(holder: ItemViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setTitle(R.string.app_name)
                .setMessage("Version: 2.0.0-h (20000)")
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}

/**
 * Kind 0 is the default-launcher row (shown while this app is not the default home): its click
 * opens the system's choice of home app.
 */
class MenuContextAction(context: Context, kind: Int, owner: Any) : IntentRow({ Intent(Settings.ACTION_HOME_SETTINGS) })
