package app.prefs

import app.billing.ConsoleLogMessage
import config.ResultViewStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    @Test
    fun storedValuesWinOverDefaults() {
        // ConsoleLogMessage reads "animate_console_logs" (default true) through the store.
        assertTrue(ConsoleLogMessage("a").animateLogs)
        assertEquals(ResultViewStyle.BUTTON, PreferenceStore.getCurrentTheme())
        PreferenceStore.getPreferences().edit()
            .putBoolean("animate_console_logs", false)
            .putInt("result_view_style", ResultViewStyle.ICON_GRID.value)
            .commit()
        assertFalse(ConsoleLogMessage("b").animateLogs)
        assertEquals(ResultViewStyle.ICON_GRID, PreferenceStore.layout())
    }

    @Test
    fun unknownStoredStyleFallsBackAndPremiumStaysOff() {
        PreferenceStore.getPreferences().edit().putInt("result_view_style", 99).commit()
        assertEquals(ResultViewStyle.BUTTON, PreferenceStore.getCurrentTheme())
        assertFalse(PreferenceStore.isPremium())
    }
}
