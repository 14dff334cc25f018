/*
 * Builds the bind callback for home list rows, chosen once per view type and then run for each
 * row. Text rows show the item's display name in the activity's text color, and icon rows delegate
 * to bindIcon. Button rows also recolor their selector background. Console rows type each log
 * message out once and apply the console text size and a typeface from preferences.
 */
package app.home

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import adapter.ItemViewHolder
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeActivity
import aris.hacker.launcher.view.TypewriterTextView
import app.billing.ConsoleLogMessage
import core.AppContextHolder
import model.FolderItem
import model.ButtonItem as HomeItem
import app.prefs.PreferenceStore
import androidx.core.content.ContextCompat
import util.Typefaces

import java.util.Locale

/**
 * Binds a home list row; [viewType] selects text (0), icon (1), text and icon (2, 3),
 * button (4) or console log (any other value).
 */
fun HomeActivity.HomeItemViewBinder(viewType: Int): (ItemViewHolder, Any) -> Unit = { vh, item ->
    when (viewType) {
        0 -> {
            val homeItem = item as HomeItem
            vh.itemView.findViewById<TextView>(R.id.home_item_text)!!.apply {
                text = displayName(homeItem)
                setTextColor(textColor)
                // Folder items are drawn bold so they stand apart from app entries; the
                // text-and-icon and button branches repeat this rule.
                setTypeface(null, if (homeItem is FolderItem) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        1 -> {
            val homeItem = item as HomeItem
            bindIcon(vh.itemView.findViewById(R.id.ivIcon)!!, homeItem)
        }
        2, 3 -> {
            val homeItem = item as HomeItem
            vh.itemView.findViewById<TextView>(R.id.home_item_text)!!.apply {
                text = displayName(homeItem)
                setTextColor(textColor)
                setTypeface(null, if (homeItem is FolderItem) Typeface.BOLD else Typeface.NORMAL)
            }
            bindIcon(vh.itemView.findViewById(R.id.ivIcon)!!, homeItem)
        }
        4 -> {
            val homeItem = item as HomeItem
            val bt = vh.itemView.findViewById<Button>(R.id.home_item_btn)!!
            bt.text = displayName(homeItem)
            bt.setTypeface(null, if (homeItem is FolderItem) Typeface.BOLD else Typeface.NORMAL)
            val context = AppContextHolder.instance
            // Paired by index with colorStates: the first state set gets the block background
            // color and the second gets textColor.
            val colorState = intArrayOf(ContextCompat.getColor(context, R.color.block_item_background), textColor)
            val states = colorStates
            val colorStateList = ColorStateList(states, colorState)
            bt.setTextColor(colorStateList)
            val selector = bt.background
            // Only a StateListDrawable background is recolored; any other background keeps its own
            // colors.
            if (selector is StateListDrawable) {
                val cons = selector.constantState as DrawableContainer.DrawableContainerState
                // Child 0 is taken as the normal state and child 1 as the pressed state, so the
                // selector's item order must match, or the casts and colors go wrong.
                val normal = cons.getChild(0) as GradientDrawable
                val pressed = cons.getChild(1) as GradientDrawable
                normal.setColor(textColor)
                val outlineWidth = AppContextHolder.instance.resources.getDimensionPixelSize(R.dimen.page_outline_width)
                pressed.setStroke(outlineWidth, textColor)
            }
        }
        else -> {
            val message = item as ConsoleLogMessage
            val log = vh.itemView.findViewById<TypewriterTextView>(R.id.home_item_log)!!
            val isNewLog = message.animateLogs
            val content = message.text
            // The consumed flag lets the typing animation run only on the first bind of a message;
            // binding the same message again, e.g. after scrolling back, shows the full text at
            // once.
            if (isNewLog && !message.consumed) {
                message.consumed = true
                log.typeText(content) {}
            } else {
                log.setTextImmediately(content)
            }
            // The !! assertion throws if consoleTextSize has no value yet.
            val textSize = viewModel.consoleTextSize.value!!
            log.setTextSize(textSize.toFloat())
            log.setTextColor(textColor)

            var typeface : Typeface? = null

            val defaultTypeface = AppContextHolder.instance.getString(R.string.config_default_typeface)
            var typefacePrefKey = PreferenceStore.getPreferences().getString("terminal_typeface", defaultTypeface)
            // A stored blank value also falls back to the default key, not only a missing one.
            if (typefacePrefKey == null || typefacePrefKey.isBlank()) {
                typefacePrefKey = AppContextHolder.instance.getString(R.string.config_default_typeface)
            }
            // The key is normalized before lookup, e.g. "Source-Code" becomes "source_code"; a key
            // with no font entry leaves the view's current typeface unchanged.
            val typefaceStyleResId = Typefaces.fonts[typefacePrefKey.lowercase(Locale.US).replace("-", "_")]
            if (typefaceStyleResId != null) {
                typeface = ResourcesCompat.getFont(this, typefaceStyleResId)
            }

            if (typeface != null) {
                log.typeface = typeface
            }
        }
    }
}

/** The same binder for [activity], in the form HomeActivity calls it. */
@JvmName("binderFor")
fun HomeItemViewBinder(activity: HomeActivity, viewType: Int) = activity.HomeItemViewBinder(viewType)
