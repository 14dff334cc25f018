package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import itemclick.ItemClickListener

/**
 * A list of rows inflated from [layoutRes]; [binder] fills a row from its item, and clicks on a
 * row go to [listener] with the row's position.
 */
class ButtonAdapter(
    private val layoutRes: Int,
    private val binder: (ItemViewHolder, Any) -> Unit,
) : RecyclerView.Adapter<ItemViewHolder>() {
    @JvmField
    var items: List<Any> = emptyList()

    @JvmField
    var listener: ItemClickListener? = null

    /** Shows a copy of [list]. */
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: List<*>) {
        items = list.toList() as List<Any>
        notifyDataSetChanged()
    }

    /** Shows [source] itself, so later additions to it show on the next notify. */
    @Suppress("UNCHECKED_CAST")
    fun setSource(source: List<*>) {
        items = source as List<Any>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        binder(holder, items[position])
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        holder.itemView.setOnLongClickListener {
            val l = listener ?: return@setOnLongClickListener false
            l.onItemLongClick(it, holder.bindingAdapterPosition)
            true
        }
    }
}
