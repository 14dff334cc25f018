/*
 * Shows a list dialog of wallpaper names. Picking one stores the matching value under "wallpaper"
 * in shared preferences and posts a WallpaperSelectedEvent with that value on the default
 * EventBus.
 */
package app.home

import app.prefs.PreferenceStore
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import event.WallpaperSelectedEvent
import org.greenrobot.eventbus.EventBus

/** The wallpaper button's action: a choice of backgrounds, saved under "wallpaper" and applied. */
object HomeBackgroundHelper {
    @JvmStatic
    fun apply(activity: HomeActivity) {
        // which indexes this array, so wallpaper_names and wallpaper_values must have the same
        // order and length.
        val values = activity.resources.getStringArray(R.array.wallpaper_values)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.btn_wallpaper)
            .setItems(R.array.wallpaper_names) { _, which ->
                PreferenceStore.getPreferences().edit().putString("wallpaper", values[which]).apply()
                EventBus.getDefault().post(WallpaperSelectedEvent(values[which]))
            }
            .show()
    }
}
