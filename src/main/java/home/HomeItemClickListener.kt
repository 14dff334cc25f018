package home

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.home.MenuItemClickListener
import app.remoteconfig.tasks.RemoteConfigTaskRouter
import app.util.AppLauncherUtils
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeActivity
import itemclick.ItemClickListener
import model.AppItem
import model.BackItem
import model.FolderItem

/**
 * Clicks on the home list (kind 4): an app launches, an action item runs, a folder opens. A long
 * press offers the app menu (MenuItemClickListener kind 0) or the folder menu (RemoteConfigTaskRouter
 * kind 11).
 */
class HomeItemClickListener(private val kind: Int, private val activity: HomeActivity) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        when (val item = activity.homeButtonAdapter.items.getOrNull(position)) {
            is AppItem -> AppLauncherUtils.launch(activity, item)
            is BackItem -> item.action()
            is FolderItem -> activity.showFolder(item)
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        val popup = PopupMenu(activity, view)
        when (val item = activity.homeButtonAdapter.items.getOrNull(position)) {
            is AppItem -> {
                popup.inflate(R.menu.menu_home_app)
                popup.setOnMenuItemClickListener(MenuItemClickListener(activity, item, view, 0))
            }
            is FolderItem -> {
                popup.inflate(R.menu.menu_home_folder)
                popup.setOnMenuItemClickListener(RemoteConfigTaskRouter(activity, 11, item))
            }
            else -> return
        }
        popup.show()
    }
}
