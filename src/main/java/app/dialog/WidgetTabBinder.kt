package app.dialog

import adapter.ItemViewHolder
import android.widget.TextView
import app.model.WidgetContext
import aris.hacker.launcher.R

/** Binds a widget-picker tab (item_widget_tab): the number of the widget it jumps to. */
object WidgetTabBinder : (ItemViewHolder, Any) -> Unit {
    override fun invoke(holder: ItemViewHolder, item: Any) {
        holder.itemView.findViewById<TextView>(R.id.tv_tab)!!.text = "#" + (item as WidgetContext).id
    }
}
