package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import slot.WidgetInfo
import aris.hacker.launcher.R
import config.ResultViewStyle
import core.AppContextHolder

/** The app's settings, kept in its default SharedPreferences file. */
object PreferenceStore {
    @JvmStatic
    fun getPreferences(): SharedPreferences {
        val context = AppContextHolder.instance
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic fun preferences(): SharedPreferences = getPreferences()

    @JvmStatic fun prefs(): SharedPreferences = getPreferences()

    @JvmStatic fun get(): SharedPreferences = getPreferences()

    @JvmStatic fun defaultPreferences(): SharedPreferences = getPreferences()

    /** The list style saved under "result_view_style". */
    @JvmStatic
    fun getCurrentTheme(): ResultViewStyle =
        ResultViewStyle.of(getPreferences().getInt("result_view_style", ResultViewStyle.BUTTON.value))

    @JvmStatic fun layout(): ResultViewStyle = getCurrentTheme()

    /** True only once a purchase has been recorded under "is_premium". */
    @JvmStatic
    fun isPremium(): Boolean = getPreferences().getBoolean("is_premium", false)

    /** The theme text colour saved under "theme_text_color". */
    @JvmStatic
    fun themeColor(): Int = getPreferences().getInt(
        "theme_text_color", ContextCompat.getColor(AppContextHolder.instance, R.color.theme_text_color)
    )

    /**
     * The widget of home slot [index], saved under "widget_slot_<index>"; slot 0 starts with the
     * clock (14), the others empty (-1).
     */
    @JvmStatic
    fun slot(index: Int): WidgetInfo =
        WidgetInfo(getPreferences().getInt("widget_slot_$index", if (index == 0) 14 else -1))

    /** Default for "keyboard_button_color". */
    @JvmStatic
    fun defaultColor(): Int = ContextCompat.getColor(AppContextHolder.instance, R.color.keyboard_button_color)
}
