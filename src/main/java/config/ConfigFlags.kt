package config

import android.content.Context
import android.content.SharedPreferences
import aris.hacker.launcher.R
import core.AppContextHolder
import org.xmlpull.v1.XmlPullParser

/**
 * Remote-config flags: values fetched by the remote-config client ([update]) are kept in their
 * own preferences file and win over the in-app defaults in res/xml/remote_config_defaults.xml.
 * A key in neither reads as "" / false / 0.
 */
object ConfigFlags {
    private var defaults: Map<String, String>? = null

    private fun stored(): SharedPreferences =
        AppContextHolder.instance.getSharedPreferences("config_flags", Context.MODE_PRIVATE)

    private fun defaults(): Map<String, String> = defaults ?: readDefaults().also { defaults = it }

    private fun readDefaults(): Map<String, String> {
        val map = HashMap<String, String>()
        val parser = AppContextHolder.instance.resources.getXml(R.xml.remote_config_defaults)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> if (key != null) map[key] = parser.text.trim()
                }
            }
        }
        return map
    }

    /** Stores fetched values; later reads return them instead of the defaults. */
    @JvmStatic
    fun update(values: Map<String, String>) {
        val editor = stored().edit()
        for ((key, value) in values) editor.putString(key, value)
        editor.apply()
    }

    @JvmStatic
    fun getString(key: String): String = stored().getString(key, null) ?: defaults()[key] ?: ""

    @JvmStatic
    fun getBoolean(key: String): Boolean = getString(key).let { it.equals("true", true) || it == "1" }

    @JvmStatic
    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L
}
