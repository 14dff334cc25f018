package apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import event.AppInstallChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInfoManagerTest {
    private val changed = mutableListOf<String>()

    @Subscribe fun onChange(event: AppInstallChangeEvent) { changed += event.packageName }

    @Test
    fun installedAppListFollowsPackageChanges() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val component = ComponentName("com.example.notes", "com.example.notes.Main")
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = "Notes"
        pm.addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        EventBus.getDefault().register(this)
        try {
            AppInfoManager.receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")))
            val notes = AppInfoManager.appList.single { it.packageName == "com.example.notes" }
            assertEquals("Notes", notes.name)
            assertEquals("com.example.notes.Main", notes.className)
            assertEquals(AppInfoManager.appList, AppInfoManager.appsLiveData.value)

            pm.deletePackage("com.example.notes")
            AppInfoManager.receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")))
            assertNull(AppInfoManager.appList.firstOrNull { it.packageName == "com.example.notes" })
            assertEquals(listOf("com.example.notes", "com.example.notes"), changed)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
