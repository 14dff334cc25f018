package aris.hacker.launcher

import android.app.Application
import core.AppContextHolder

/** The app's Application: makes the application context reachable through [AppContextHolder]. */
class LauncherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.instance = this
    }
}
