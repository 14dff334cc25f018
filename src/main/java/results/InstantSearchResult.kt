package results

import android.graphics.drawable.Drawable
import model.ButtonItem

/** A search result that opens [urlTemplate] with "$s" replaced by the query. */
class InstantSearchResult(name: String, icon: Drawable?, @JvmField val urlTemplate: String) : ButtonItem(name, icon)
