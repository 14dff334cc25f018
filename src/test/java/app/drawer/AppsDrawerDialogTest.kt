package app.drawer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import apps.AppInfoManager
import model.AppItem
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsDrawerDialogTest {
    @Test fun theDrawerListsTheInstalledApps() {
        val app = RuntimeEnvironment.getApplication()
        val notes = ComponentName("com.example.notes", "com.example.notes.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(notes).nonLocalizedLabel = "Notes"
        shadowOf(app.packageManager).addIntentFilterForActivity(notes,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        AppInfoManager.reload(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val drawer = AppsDrawerDialog()
        drawer.showNow(activity.supportFragmentManager, "apps_drawer")
        val shown = drawer.adapter.items.map { (it as AppItem).packageName }
        assertTrue(shown.toString(), "com.example.notes" in shown)
        assertTrue(shown.size == AppInfoManager.appList.size)
    }
}
