package widgets

import slot.WidgetInfo

/** Slot widget 14: the clock. */
class ClockWidget(val index: Int, val slot: WidgetInfo) : DatetimeWidget()
