package j1

import android.os.Build
import core.AppContextHolder

/** Version texts the system-info widget shows. */
object AppInfo {
    /** This app's version name from its package info. */
    val _versionName: String by lazy {
        val app = AppContextHolder.instance
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /** The Android release, e.g. "15". */
    val _androidVersionName: String
        get() = Build.VERSION.RELEASE
}
