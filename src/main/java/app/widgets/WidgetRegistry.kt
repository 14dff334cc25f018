package app.widgets

import app.card.BarAnimatorListener
import app.card.BatteryCodingCard
import app.card.SystemStatusCard
import app.card.VisualCard
import app.model.WidgetContext
import aris.hacker.launcher.R
import ui.IndicatorStyle
import ui.ThemeStyle
import v1.MetaWidgetHolder
import v1.ThemedWidgetHolder
import widget.HomeWidget
import widgets.CardWidget
import widgets.DatetimeWidget
import widgets.HolderWidget
import widgets.LayoutWidget

/**
 * Builds the widget a slot shows from its id. Slot ids are the ThemeStyle codes (the ids the widget
 * picker lists); meta widgets, picked from the meta widget list, go by IndicatorStyle code. An id
 * with no widget class here builds nothing.
 */
object WidgetRegistry {
    @JvmField
    val entries: LinkedHashMap<Int, () -> HomeWidget> = linkedMapOf(
        ThemeStyle.AGENT.code to { CardWidget { VisualCard(it, 0) } },
        ThemeStyle.DNA_HELIX.code to { CardWidget { VisualCard(it, 1) } },
        ThemeStyle.GLOBE.code to { CardWidget { VisualCard(it, 2) } },
        ThemeStyle.HEX_GRID.code to { CardWidget { VisualCard(it, 3) } },
        ThemeStyle.WAVEFORM.code to { CardWidget { VisualCard(it, 5) } },
        ThemeStyle.MEMORY.code to { CardWidget { SystemStatusCard(it) } },
        ThemeStyle.CODE.code to { CardWidget { BatteryCodingCard(it) } },
        ThemeStyle.PROGRESS.code to { CardWidget { BarAnimatorListener(it) } },
        ThemeStyle.BETH.code to { LayoutWidget(R.layout.layout_plugin_beth) },
        ThemeStyle.FUTURE.code to { LayoutWidget(R.layout.layout_plugin_future) },
        ThemeStyle.LINEAR0.code to { LayoutWidget(R.layout.layout_plugin_linear0) },
        ThemeStyle.LINEAR1.code to { LayoutWidget(R.layout.layout_plugin_linear1) },
    )

    @JvmField
    val meta: LinkedHashMap<Int, (WidgetContext) -> HomeWidget> = linkedMapOf(
        IndicatorStyle.ARC.code to { _ -> LayoutWidget(R.layout.layout_widget_arc) },
        IndicatorStyle.BARS.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.BAR) } },
        IndicatorStyle.BATTERY.code to { w -> HolderWidget { MetaWidgetHolder(it, w) } },
        IndicatorStyle.DATETIME.code to { _ -> DatetimeWidget() },
        IndicatorStyle.E_DEX_TEXT.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.TEXT) } },
        IndicatorStyle.SPIN.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.ROBO) } },
        IndicatorStyle.WAVEFORM.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.AUDIO) } },
        IndicatorStyle.HEX_GRID.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.HEX) } },
        IndicatorStyle.DNA_HELIX.code to { w -> HolderWidget { ThemedWidgetHolder(it, w, ThemedWidgetHolder.DNA) } },
    )

    /** The slot widget for this id, or null. */
    @JvmStatic
    fun create(id: Int): HomeWidget? = entries[id]?.invoke()

    /** The meta widget for this widget's id, or null. */
    @JvmStatic
    fun createMeta(widget: WidgetContext): HomeWidget? = meta[widget.id]?.invoke(widget)
}
