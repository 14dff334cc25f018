package core

import android.app.Application

/** Holds the application context; set once by [aris.hacker.launcher.LauncherApplication] at start. */
object AppContextHolder {
    lateinit var instance: Application

    @JvmStatic
    fun getString(resId: Int): String = instance.getString(resId)
}
