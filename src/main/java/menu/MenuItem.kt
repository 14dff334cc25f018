package menu

import adapter.ItemViewHolder

/**
 * A row of a settings/menu list: a text row of [viewType] whose [binder] gets (holder, position),
 * or a divider/padding row standing for [marker].
 */
class MenuItem private constructor(
    val marker: Any?,
    val title: String,
    val summary: String,
    val viewType: Int,
    val binder: ((ItemViewHolder, Int) -> Any?)?,
) {
    constructor(marker: Any) : this(marker, "", "", 0, null)

    constructor(title: String, summary: String, viewType: Int, binder: (ItemViewHolder, Int) -> Any?) :
        this(null, title, summary, viewType, binder)
}
