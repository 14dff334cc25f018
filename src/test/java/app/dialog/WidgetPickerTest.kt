package app.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.model.WidgetContext
import aris.hacker.launcher.R
import config.ConfigFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The widget picker (mode 1): listed widgets, their locks, and a pick. */
@RunWith(RobolectricTestRunner::class)
class WidgetPickerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test fun pickerListsEachWidgetOnceLocksPremiumOnesAndHandsAPickToTheCaller() {
        ConfigFlags.update(mapOf(
            "meta_widget_list" to """[{"id":3},{"id":6}]""",
            "plugin_list" to """[{"id":44},{"id":100,"sort":-1},{"id":100}]""",
        ))
        val meta = WidgetPickerDialog(activity, 1)
        meta.showPicker { }
        assertEquals(listOf(3, 6), meta.adapter.items.map { (it as WidgetContext).id })
        ShadowDialog.getLatestDialog().dismiss()

        var picked: WidgetContext? = null
        val picker = PluginWidgetRepository(activity, 1)
        picker.showPicker { picked = it as WidgetContext }
        val dialog = ShadowDialog.getLatestDialog()
        val ids = picker.adapter.items.map { (it as WidgetContext).id }
        assertEquals(38, ids.size)
        assertEquals(ids.distinct(), ids)
        assertEquals(100, ids.first())

        val holder = picker.adapter.onCreateViewHolder(FrameLayout(activity), 0)
        fun lockOf(id: Int): Int {
            picker.adapter.onBindViewHolder(holder, ids.indexOf(id))
            return holder.itemView.findViewById<View>(R.id.iv_lock)!!.visibility
        }
        assertEquals(View.VISIBLE, lockOf(44))
        assertEquals(View.GONE, lockOf(0))

        picker.adapter.listener!!.onItemClick(holder.itemView, ids.indexOf(44))
        assertNull(picked)
        ShadowDialog.getLatestDialog().dismiss()
        picker.adapter.listener!!.onItemClick(holder.itemView, ids.indexOf(0))
        assertEquals(0, picked!!.id)
        assertFalse(dialog.isShowing)
    }
}
