package app.dialog

import android.app.Activity
import app.model.WidgetContext
import config.ConfigFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The meta-widget picker (mode 1 over meta_widget_list). Nothing on the home screen opens it yet;
 * the plugin picker the cards' menu opens is in SlotWidgetsTest.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetPickerTest {
    @Test fun theMetaPickerListsTheConfiguredWidgets() {
        ConfigFlags.update(mapOf("meta_widget_list" to """[{"id":3},{"id":6}]"""))
        val meta = WidgetPickerDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        meta.showPicker { }
        assertEquals(listOf(3, 6), meta.adapter.items.map { (it as WidgetContext).id })
    }
}
