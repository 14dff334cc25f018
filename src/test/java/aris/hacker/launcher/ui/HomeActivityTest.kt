package aris.hacker.launcher.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeLambda
import app.home.addAppToHome
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import app.prefs.PreferenceStore
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import com.huawei.hms.hmsscankit.ScanStandInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import model.BackItem
import model.ButtonItem
import model.FolderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import query.EntityInserter
import results.InstantSearchResult
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var activity: HomeActivity

    @Before fun setUp() {
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
        // The first-run dialogs stay away: terms read, no prompt showings left.
        PreferenceStore.getPreferences().edit().clear().putBoolean("has_read_terms_of_usage", true).commit()
        install("com.example.notes", "Notes")
        install("com.example.piano", "Piano")
        install("com.example.clock", "Clock")
    }

    @After fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun install(pkg: String, label: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        AppInfoManager.reload(app)
    }

    private fun start() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity = controller.get()
        waitFor { names(activity.homeButtonAdapter.items).lastOrNull() == app.getString(R.string.new_folder) }
    }

    /** Runs the main looper (and lets IO work finish) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun names(items: List<*>) = items.map { (it as ButtonItem).name }

    /** The row view of [position], laid out like on a phone screen. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun type(text: String) {
        activity.binding!!.etInput.setText(text)
        waitFor { true }
    }

    private fun resultIndex(name: String) = names(activity.resultAdapter.items).indexOf(name)

    @Test fun homeStartsWithConsoleBannerHomeButtonsWallpaperAndThemeColour() {
        runBlocking(Dispatchers.IO) {
            addAppToHome(AppDatabase.getInstance().searchDao(), AppItem("Piano", null, "com.example.piano", "com.example.piano.Main"))
            addAppToHome(AppDatabase.getInstance().searchDao(), AppItem("Gone", null, "com.example.gone", "com.example.gone.Main"))
            HomeFolderWriteTask(AppDatabase.getInstance().themeDao(), HomeFolderEntity(0, 0, "Tools", "ic_folder_tools"), 0).call()
        }
        start()
        assertEquals(
            listOf("Wallpaper", "Apps", "Settings", "Themes", "Piano", "Tools", app.getString(R.string.new_folder)),
            names(activity.homeButtonAdapter.items)
        )
        val binding = activity.binding!!
        assertTrue(activity.viewModel.consoleLines.any { it.text.contains(util.Banner.TEXT) })
        assertEquals(View.VISIBLE, binding.ivWallpaper.visibility)
        assertEquals(View.GONE, binding.layoutLoadingWallpaper.root.visibility)
        assertEquals(PreferenceStore.themeColor(), binding.tvPrompt.currentTextColor)
        // This start is counted for the first-run dialogs.
        waitFor { PreferenceStore.getPreferences().getLong("app_start_count", 0L) == 1L }
    }

    @Test fun typingFiltersAppsThenInstantSearchThenSearchActionAndClearingRestores() {
        start()
        activity.extraResults = listOf(InstantSearchResult("Web", null, "https://example.com/?q=\$s"))
        type("NO")
        val binding = activity.binding!!
        assertEquals(listOf("Notes", "Piano", "Web", app.getString(R.string.btn_find_more)), names(activity.resultAdapter.items))
        assertEquals(View.VISIBLE, binding.rvHomeResultButtons.visibility)
        assertEquals(View.GONE, binding.rvHomeButtons.visibility)
        binding.ivClearInput.performClick()
        waitFor { binding.etInput.text.isEmpty() }
        assertEquals(View.VISIBLE, binding.rvHomeButtons.visibility)
        assertEquals(View.GONE, binding.rvHomeResultButtons.visibility)
    }

    @Test fun clickingResultsLaunchesAppRunsActionAndOpensInstantSearchUrl() {
        start()
        activity.extraResults = listOf(InstantSearchResult("Web", null, "https://example.com/?q=\$s"))
        type("piano")
        val list = activity.binding!!.rvHomeResultButtons
        row(list, resultIndex("Piano")).performClick()
        assertEquals(ComponentName("com.example.piano", "com.example.piano.Main"), shadowOf(activity).nextStartedActivity.component)
        row(list, resultIndex("Web")).performClick()
        assertEquals(Uri.parse("https://example.com/?q=piano"), shadowOf(activity).nextStartedActivity.data)
        row(list, resultIndex(app.getString(R.string.btn_find_more))).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("FindMoreDialog") != null }
    }

    @Test fun longPressOnAppOffersItsMenuAndAddToHomePinsIt() {
        start()
        type("notes")
        row(activity.binding!!.rvHomeResultButtons, resultIndex("Notes")).performLongClick()
        waitFor { true }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        val menu = windows.flatMap { listViews(it) }.last()
        val titles = (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as android.view.MenuItem).title.toString() }
        assertEquals(listOf("Add to home", "Add to folder", "App info", "Uninstall"), titles)
        menu.performItemClick(null, 0, menu.adapter.getItemId(0))
        waitFor { names(activity.homeButtonAdapter.items).contains("Notes") }
        assertEquals("", activity.binding!!.etInput.text.toString())
    }

    private fun listViews(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun backClosesAnOpenFolderFirst() {
        runBlocking(Dispatchers.IO) {
            val repo = AppDatabase.getInstance().themeDao()
            val id = HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, "Music", "ic_folder_music"), 0).call() as Long
            (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(0, "com.example.piano", id))
        }
        start()
        val home = names(activity.homeButtonAdapter.items)
        row(activity.binding!!.rvHomeButtons, home.indexOf("Music")).performClick()
        waitFor { names(activity.homeButtonAdapter.items) == listOf(app.getString(R.string.folder_back), "Piano") }
        activity.onBackPressed()
        waitFor { names(activity.homeButtonAdapter.items) == home }
        assertEquals(null, activity.pendingFolderId)
        assertFalse(activity.isFinishing)
    }

    @Test fun sidewaysFlingOnTheConsoleOpensTheMainMenuAndBackClosesIt() {
        start()
        val console = activity.binding!!.layoutConsole.rvConsole
        listOf(MotionEvent.ACTION_DOWN to 800f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) -> console.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, x, 300f, 0)) }
        waitFor { activity.supportFragmentManager.findFragmentByTag("main_menu") != null }
        activity.onBackPressed()
        waitFor { activity.supportFragmentManager.findFragmentByTag("main_menu") == null }
    }

    @Test fun removingAPinnedPackageReloadsTheHomeList() {
        runBlocking(Dispatchers.IO) {
            addAppToHome(AppDatabase.getInstance().searchDao(), AppItem("Clock", null, "com.example.clock", "com.example.clock.Main"))
        }
        start()
        assertTrue(names(activity.homeButtonAdapter.items).contains("Clock"))
        shadowOf(app.packageManager).deletePackage("com.example.clock")
        AppInfoManager.receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.clock")))
        waitFor { !names(activity.homeButtonAdapter.items).contains("Clock") }
    }

    @Test fun qrScanAsksForTheCameraThenShowsTheResultOrOffersSettings() {
        start()
        HomeLambda(activity, 5).invoke()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        ScanStandInActivity.nextValue = "https://example.com/qr"
        activity.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(0))
        val scan = shadowOf(activity).nextStartedActivityForResult
        val scanner = shadowOf(Robolectric.buildActivity(ScanStandInActivity::class.java, scan.intent).setup().get())
        shadowOf(activity).receiveResult(scan.intent, scanner.resultCode, scanner.resultIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("https://example.com/qr", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://example.com/qr", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(dialog.isShowing)
        shadowOf(activity).receiveResult(scan.intent, scanner.resultCode, scanner.resultIntent)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open)!!.performClick()
        assertEquals(Uri.parse("https://example.com/qr"), shadowOf(activity).nextStartedActivity.data)

        activity.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(-1))
        val denied = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(activity).clearNextStartedActivities()
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }
}
