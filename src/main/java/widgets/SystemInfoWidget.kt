package widgets

import app.card.SystemStatusCard
import slot.WidgetInfo

/** Slot widget 13: the system status card (time, battery, storage, RAM and the memory chart). */
class SystemInfoWidget(val index: Int, val slot: WidgetInfo) : CardWidget({ SystemStatusCard(it) })
