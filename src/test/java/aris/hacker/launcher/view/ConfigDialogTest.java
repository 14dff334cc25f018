/*
 * Opens the settings dialog from the running home screen and clicks its rows by adapter position.
 * For each change it checks the shown value, the stored preference and the event posted on the
 * default EventBus. Positions 0 to 5 are language, console log animation, text size, keyboard
 * type, keyboard style and result style. Premium styles stay unchanged behind a watch-ad dialog
 * until it is clicked.
 */
package aris.hacker.launcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.LocaleManager;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceStore;
import app.util.AdsUtil;
import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.HomeActivity;
import aris.hacker.launcher.ui.HomeScreen;
import event.ConsoleKeyboardUpdateEvent;
import event.ConsoleTextSizeEvent;
import event.KeyboardStyleChangeEvent;
import event.ResultStyleChangeEvent;
import input.KeyboardUtils;

/** The settings dialog as the home screen's Settings button opens it, and the home screen taking each change. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDialogTest {
    /**
     * The `Object` parameter makes this subscriber receive every posted event, kept in posting
     * order.
     */
    private final List<Object> events = new ArrayList<>();
    private final SharedPreferences prefs = PreferenceStore.getPreferences();
    private HomeScreen home;
    private HomeActivity activity;
    private RecyclerView list;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * Resets before `open` runs, so preferences written at the start of a test are what the dialog
     * reads.
     */
    @Before
    public void register() {
        HomeScreen.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // `home` is only assigned in `open`, so this relies on every test having called it.
        home.close();
    }

    private void open() {
        home = HomeScreen.start();
        activity = home.getActivity();
        home.click("Settings");
        list = ShadowDialog.getLatestDialog().findViewById(R.id.config_recycler_view);
        // Mode 0 is `UNSPECIFIED`. Laying out 4000 px tall gives every row a view holder, which
        // `row` needs to find by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 800, 4000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String value(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_value)).getText().toString();
    }

    /**
     * Checks the value before and after exactly one click.
     */
    private void cycle(int position, String before, String after) {
        assertEquals(before, value(position));
        row(position).performClick();
        assertEquals(after, value(position));
    }

    @Test
    public void everyRowShowsItsStoredValueCyclesSavesAndPostsItsEvent() {
        // An unknown stored result style (99) shows, and cycles on, as Button.
        prefs.edit().putInt("keyboard_style", 1).putInt("result_view_style", 99).commit();
        open();
        assertEquals("English", value(0));
        row(0).performClick();
        // The language row opens a list; item 2 is Español, which sets the application locales to
        // "es".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Español", value(0));
        assertEquals("es", activity.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        cycle(1, "On", "Off");
        assertFalse(prefs.getBoolean("animate_console_logs", true));
        cycle(2, "14", "15");
        assertEquals(15, prefs.getInt("console_text_size", 0));
        // Index 0 is the text-size event, so the language and log-animation changes posted
        // nothing. Keyboard type, keyboard style and result style follow at 1, 2 and 3.
        assertEquals(15, ((ConsoleTextSizeEvent) events.get(0)).getTextSize());
        cycle(3, "Console keyboard", "System keyboard");
        assertEquals(1, prefs.getInt("console_keyboard_type", 0));
        assertEquals(1, ((ConsoleKeyboardUpdateEvent) events.get(1)).getKeyboardType());
        // The home screen detaches its console keyboard: a touch on the input leaves it hidden.
        assertEquals(null, KeyboardUtils.current);
        home.getBinding().etInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertFalse(activity.getKeyboardView().showing);
        assertTrue(home.getBinding().etInput.getShowSoftInputOnFocus());
        cycle(4, "Line", "None");
        assertEquals(2, prefs.getInt("keyboard_style", 0));
        assertEquals(2, ((KeyboardStyleChangeEvent) events.get(2)).getStyle());
        // The old adapter is kept to show that the result-style change builds a new one with the
        // same row names.
        Object buttons = activity.getHomeButtonAdapter();
        cycle(5, "Button", "Text");
        assertEquals(1, prefs.getInt("result_view_style", 0));
        assertTrue(events.get(3) instanceof ResultStyleChangeEvent);
        // The home list is rebuilt in the new style and keeps its rows.
        assertTrue(buttons != activity.getHomeButtonAdapter());
        assertEquals(HomeScreen.names(((adapter.ButtonAdapter) buttons).items), home.homeNames());
    }

    @Test
    public void premiumChoicesWaitForTheWatchedAd() {
        // Stores the styles just before the premium ones, so the next click on rows 4 and 5
        // reaches a gated choice.
        prefs.edit().putInt("keyboard_style", 4).putInt("result_view_style", 3).commit();
        open();
        // The gated click leaves the value, the stored style (3) and the event list untouched
        // until the ad is watched.
        cycle(5, "Icon + Text", "Icon + Text");
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals(3, prefs.getInt("result_view_style", 0));
        assertTrue(events.isEmpty());
        AdsUtil.loadRewardedAd(activity);
        gate.findViewById(R.id.tv_watch_ad).performClick();
        assertFalse(gate.isShowing());
        assertEquals("Icon Grid", value(5));
        assertEquals(4, prefs.getInt("result_view_style", 0));
        assertTrue(events.get(0) instanceof ResultStyleChangeEvent);

        // The second gate is passed with the watch-ad click alone. Keyboard style then moves from
        // 4 (Solid Rect) to 5 (Oval).
        cycle(4, "Solid Rect", "Solid Rect");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_watch_ad).performClick();
        assertEquals("Oval", value(4));
        assertEquals(5, prefs.getInt("keyboard_style", 0));
    }
}
