package slot

/** What a home widget slot holds: the [type] (widget id) the slot builds its widget from; -1 is none. */
class WidgetInfo(val type: Int)
