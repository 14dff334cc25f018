package config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFlagsTest {
    @Test
    fun fetchedValuesWinOverShippedDefaults() {
        assertTrue(ConfigFlags.getBoolean("showTermsOfUsage"))
        assertEquals(2L, ConfigFlags.getLong("minShowSetHomeAppStartCount"))
        assertEquals("[]", ConfigFlags.getString("plugin_list"))
        ConfigFlags.update(mapOf("showTermsOfUsage" to "false", "minShowSetHomeAppStartCount" to "7"))
        assertFalse(ConfigFlags.getBoolean("showTermsOfUsage"))
        assertEquals(7L, ConfigFlags.getLong("minShowSetHomeAppStartCount"))
        assertEquals("[]", ConfigFlags.getString("plugin_list"))
    }

    @Test
    fun unknownKeysReadAsEmpty() {
        assertEquals("", ConfigFlags.getString("no_such_flag"))
        assertFalse(ConfigFlags.getBoolean("no_such_flag"))
        assertEquals(0L, ConfigFlags.getLong("no_such_flag"))
    }
}
