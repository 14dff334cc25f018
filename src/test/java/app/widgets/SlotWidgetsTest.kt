/*
 * Drives the home screen through the HomeScreen harness to check what widget slot 0 shows and how
 * it is replaced. A test seeds preferences, a sticky battery intent, shadow memory info and a
 * config flag before HomeScreen.start, so the screen starts from them. Picks are made through the
 * picker dialog's RecyclerView rows, looked up by widget id. Each result is read back from the
 * activity's widgetGroupViews and the "widget_slot_0" preference. Each test resets the harness
 * before starting.
 */
package app.widgets

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ButtonAdapter
import app.card.BatteryCodingCard
import app.card.SystemStatusCard
import app.card.VisualCard
import app.device.DeviceMemory
import app.model.WidgetContext
import app.prefs.PreferenceStore
import aris.hacker.launcher.R
import aris.hacker.launcher.ui.HomeScreen
import aris.hacker.launcher.ui.HomeScreen.Companion.app
import aris.hacker.launcher.ui.HomeScreen.Companion.pick
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import aris.hacker.launcher.view.DNAHelixView
import config.ConfigFlags
import lecho.lib.hellocharts.view.LineChartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.ThemeStyle
import binding.PluginFutureBinding
import widgets.CardWidget
import widgets.ClockWidget
import widgets.LayoutWidget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The home screen's widget slot: the card it starts with, its memory chart, and the picker its menu or a long press on its frame opens. */
@RunWith(RobolectricTestRunner::class)
class SlotWidgetsTest {
    /**
     * Assigned by each test's start call. The third test closes and reassigns it, so tearDown
     * closes whichever screen is current.
     */
    private lateinit var home: HomeScreen

    @After fun tearDown() = home.close()

    @Test fun theSlotCardShowsTheDeviceDataAndItsMenuPicksAnotherWidget() {
        HomeScreen.reset()
        // commit writes synchronously, so slot id 6 and the red text colour are stored before the
        // screen starts. The asserts on the card's time colour depend on them.
        PreferenceStore.getPreferences().edit().putInt("widget_slot_0", 6).putInt("theme_text_color", Color.RED).commit()
        // A sticky broadcast stays available to later registrations, so the card can read level 57
        // of scale 100, shown as "57%" and a percent of 57.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        // Available memory is set to a quarter of the total, so the used share the card reports is
        // 1 − 1/4 = 75%, both in its text and in the chart's first point.
        val total = DeviceMemory.totalMemory()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = total / 4; totalMem = total })
        // Lists id 44, then id 100 twice, once with sort −1. The picker asserts below expect 100
        // first, no id repeated and 44 locked.
        ConfigFlags.update(mapOf("plugin_list" to """[{"id":44},{"id":100,"sort":-1},{"id":100}]"""))
        home = HomeScreen.start()

        // Slot 0 holds the memory card (id 6), bound to the battery, the clock and the RAM, in the theme colour.
        val card = (home.activity.widgetGroupViews[0] as CardWidget).card as SystemStatusCard
        val slot = home.activity.findViewById<ViewGroup>(R.id.widget_slot_0)!!
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("57%", card.tvBatteryPercent.text.toString())
        assertEquals(57, card.progressBatteryPercent.percent)
        assertEquals(SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date()), card.tvTime.text.toString())
        assertEquals("75%", card.tvRamPercent.text.toString())
        assertEquals(Color.RED, card.tvTime.currentTextColor)
        val chart = card.mView.findViewById<LineChartView>(2131362247)!!
        // The chart gets its lines after start, so the test waits for them before reading the
        // first point.
        waitFor { chart.lineChartData.lines.isNotEmpty() }
        assertEquals(75f, chart.lineChartData.lines[0].values[0].y, 0.01f)

        // Its menu opens the widget picker: each widget once, premium ones locked for a non-premium user.
        card.mView.performLongClick()
        // The menu entry is chosen by its visible title, here the menu_delete_widget string, and
        // it opens the picker dialog read just below.
        pick(app.getString(R.string.menu_delete_widget))
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_widgets)!!
        val ids = (list.adapter as ButtonAdapter).items.map { (it as WidgetContext).id }
        // The asserts expect 38 entries, each id once, with 100 leading.
        assertEquals(38, ids.size)
        assertEquals(ids.distinct(), ids)
        assertEquals(100, ids.first())
        // Maps a widget id to its row through its position in the adapter's list. An id that is
        // absent gives index −1.
        fun row(id: Int) = HomeScreen.row(list, ids.indexOf(id))
        assertEquals(View.VISIBLE, row(44).findViewById<View>(R.id.iv_lock)!!.visibility)
        assertEquals(View.GONE, row(43).findViewById<View>(R.id.iv_lock)!!.visibility)
        // Clicking the locked id 44 opens another dialog over the picker while the picker stays
        // up. That dialog is dismissed before the next pick.
        row(44).performClick()
        assertTrue(picker.isShowing && ShadowDialog.getLatestDialog() !== picker)
        ShadowDialog.getLatestDialog().dismiss()

        // A pick takes the card's place in the slot and is saved there; the card stops.
        row(43).performClick()
        // The picker closes after a pick is accepted, so waiting on it orders the slot checks
        // after the swap.
        waitFor { !picker.isShowing }
        assertTrue((home.activity.widgetGroupViews[0] as LayoutWidget).binding is PluginFutureBinding)
        assertTrue(slot.findViewById<View>(R.id.fl_content)!!.let { it is ViewGroup && it.childCount == 1 })
        assertNull(card.presenter.timer)
        assertEquals(43, PreferenceStore.getPreferences().getInt("widget_slot_0", 0))
    }

    @Test fun aLongPressOnTheClocksFrameOpensThePickerAndThePickReplacesItAndIsSaved() {
        HomeScreen.reset()
        home = HomeScreen.start()
        assertTrue(home.activity.widgetGroupViews[0] is ClockWidget)
        val slot = home.activity.findViewById<ViewGroup>(R.id.widget_slot_0)!!
        // The slot's first child is the clock's frame; a long press on it opens the picker without
        // a menu step.
        slot.getChildAt(0).performLongClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_widgets)!!
        val ids = (list.adapter as ButtonAdapter).items.map { (it as WidgetContext).id }
        HomeScreen.row(list, ids.indexOf(6)).performClick()
        // The swap to the card happens after the click returns, hence the wait before the card is
        // read.
        waitFor { home.activity.widgetGroupViews[0] is CardWidget }
        val card = (home.activity.widgetGroupViews[0] as CardWidget).card
        assertTrue(card is SystemStatusCard && card.mView.parent === slot.findViewById<View>(R.id.fl_content))
        assertEquals(6, PreferenceStore.getPreferences().getInt("widget_slot_0", 0))
    }

    @Test fun slotCardsStopTheirAnimationWhenPausedAndStartItAgainOnResume() {
        HomeScreen.reset()
        // A theme style's code serves as the slot's widget id, and the CODE style's code gives a
        // BatteryCodingCard.
        PreferenceStore.getPreferences().edit().putInt("widget_slot_0", ThemeStyle.CODE.code).commit()
        home = HomeScreen.start()
        val coding = (home.activity.widgetGroupViews[0] as CardWidget).card as BatteryCodingCard
        coding.onPause()
        assertFalse(coding.codingTv.typing)
        coding.onResume()
        assertTrue(coding.codingTv.typing)
        // Closed here so the second start sees the newly committed DNA_HELIX slot value.
        home.close()

        PreferenceStore.getPreferences().edit().putInt("widget_slot_0", ThemeStyle.DNA_HELIX.code).commit()
        home = HomeScreen.start()
        val visual = (home.activity.widgetGroupViews[0] as CardWidget).card as VisualCard
        visual.onPause()
        assertFalse((visual.content as DNAHelixView).animating)
        visual.onResume()
        assertTrue((visual.content as DNAHelixView).animating)
    }
}
