package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one list row; binders find the row's views through [itemView]. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
