package event

import slot.WidgetInfo

/** The widget shown in home slot [slot] was changed to [widget]. */
class WidgetChangedEvent(val slot: Int, val widget: WidgetInfo)
