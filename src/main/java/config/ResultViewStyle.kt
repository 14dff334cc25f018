package config

/**
 * How the home and result lists show their items. [value] is what "result_view_style" stores;
 * HomeActivity picks each style's layout by ordinal. ICON_GRID needs premium.
 */
enum class ResultViewStyle(@JvmField val title: String, @JvmField val value: Int) {
    BUTTON("Button", 0),
    TEXT("Text", 1),
    ICON("Icon", 2),
    ICON_TEXT("Icon + Text", 3),
    ICON_GRID("Icon Grid", 4);

    /** [value] under the name the settings actions read. */
    @JvmField val id: Int = value

    companion object {
        /** The style stored as [value], or BUTTON for an unknown value. */
        @JvmStatic
        fun of(value: Int): ResultViewStyle = entries.firstOrNull { it.value == value } ?: BUTTON
    }
}
