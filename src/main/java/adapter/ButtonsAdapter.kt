/*
 * Keeps its own copy of the menu items, and each item's viewType picks the row layout: 0 inflates
 * a divider and any other value a text row. Binding fills the title and summary and then passes
 * the row and its position to the item's own binder, so each menu entry decides what its row does.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aris.hacker.launcher.R
import menu.MenuItem

/** The settings/menu list: text rows bound by their own binder, and divider rows. */
class ButtonsAdapter : RecyclerView.Adapter<ItemViewHolder>() {
    private var items: List<MenuItem> = emptyList()

    fun submitList(list: List<MenuItem>) {
        // toList copies the list, so changes the caller makes to its list later show only after
        // another submit.
        items = list.toList()
        notifyDataSetChanged()
    }

    fun setItems(list: List<MenuItem>) = submitList(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = if (viewType == 0) R.layout.item_menu_divider else R.layout.item_menu
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // An item with no binder keeps its inflated row as it is, with no title or summary set;
        // this is what divider items rely on.
        val binder = item.binder ?: return
        holder.itemView.findViewById<TextView>(R.id.title)!!.text = item.title
        val summary = holder.itemView.findViewById<TextView>(R.id.summary)!!
        summary.text = item.summary
        // An empty summary collapses its view, so a title-only row takes no extra height.
        summary.visibility = if (item.summary.isEmpty()) View.GONE else View.VISIBLE
        binder(holder, position)
    }
}
