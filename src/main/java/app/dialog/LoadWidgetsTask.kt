package app.dialog

import adapter.ButtonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Fills the widget picker's tab strip (its iconName adapter): one tab per widget its grid lists. */
class LoadWidgetsTask(
    private val picker: WidgetPickerDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (picker.iconName as ButtonAdapter).setItems(picker.adapter.items)
    }
}
