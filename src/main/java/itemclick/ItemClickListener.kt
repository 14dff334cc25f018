package itemclick

import android.view.View
import support.MiscUtils

/** Click callbacks of a list row at [position] in its adapter. */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int)

    fun onItemLongClick(view: View, position: Int) = MiscUtils.handleLongClick(view)
}
