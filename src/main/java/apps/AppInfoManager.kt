package apps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.AppContextHolder
import event.AppInstallChangeEvent
import model.AppItem
import org.greenrobot.eventbus.EventBus

/**
 * The installed launchable apps, read from the PackageManager on first use and again whenever
 * [receiver] hears a package being added or removed.
 */
object AppInfoManager {
    private var apps: List<AppItem>? = null
    private val liveData = MutableLiveData<List<AppItem>>()

    val appsLiveData: LiveData<List<AppItem>> get() = liveData

    val appList: List<AppItem> get() = apps ?: reload(AppContextHolder.instance)

    /** Reloads the list, then posts [AppInstallChangeEvent] for the changed package. */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reload(context)
            EventBus.getDefault().post(AppInstallChangeEvent(intent.data?.schemeSpecificPart ?: ""))
        }
    }

    /** Reads the launcher activities of all installed apps, sorted by name. */
    @JvmStatic
    fun reload(context: Context): List<AppItem> {
        val pm = context.packageManager
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val list = pm.queryIntentActivities(query, 0).map {
            val info = it.activityInfo
            AppItem(it.loadLabel(pm).toString(), it.loadIcon(pm), info.packageName, info.name)
        }.sortedBy { it.name.lowercase() }
        apps = list
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = list else liveData.postValue(list)
        return list
    }
}
