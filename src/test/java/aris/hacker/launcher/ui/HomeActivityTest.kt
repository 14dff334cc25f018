/*
 * Tests HomeActivity through the HomeScreen harness. setUp resets state and installs Notes, Piano
 * and Clock. The helpers write pinned apps, folders and a web-search entry into AppDatabase before
 * the screen starts. Tests then type, click and long-press entries by their visible names and
 * check the home list, the result list, started intents and dialogs. waitFor is used wherever a
 * list reloads after the action returns.
 */
package aris.hacker.launcher.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.home.addAppToHome
import app.home.data.HomeFolderAppEntity
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderWriteTask
import app.home.data.SelectableItem
import app.home.data.SelectableItemWriteTask
import app.prefs.PreferenceStore
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.ui.HomeScreen.Companion.app
import aris.hacker.launcher.ui.HomeScreen.Companion.install
import aris.hacker.launcher.ui.HomeScreen.Companion.pick
import aris.hacker.launcher.ui.HomeScreen.Companion.popupTitles
import aris.hacker.launcher.ui.HomeScreen.Companion.waitFor
import com.huawei.hms.hmsscankit.ScanStandInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.AppItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import query.EntityInserter

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var home: HomeScreen
    /**
     * Read through home on every use, so it always names the activity of the screen most recently
     * started.
     */
    private val activity get() = home.activity

    @Before fun setUp() {
        HomeScreen.reset()
        install("com.example.notes", "Notes")
        install("com.example.piano", "Piano")
        install("com.example.clock", "Clock")
    }

    @After fun tearDown() {
        // Only a test that called start has a screen to close.
        if (::home.isInitialized) home.close()
    }

    /**
     * runBlocking on Dispatchers.IO blocks the test until the write finishes. The activity is
     * "$pkg.Main", which is the component later asserted when the app launches.
     */
    private fun pin(pkg: String, label: String) = runBlocking(Dispatchers.IO) {
        addAppToHome(AppDatabase.getInstance().searchDao(), AppItem(label, null, pkg, "$pkg.Main"))
    }

    private fun folder(name: String, vararg packages: String) = runBlocking(Dispatchers.IO) {
        val repo = AppDatabase.getInstance().themeDao()
        // The folder row is written first and its call result is cast to Long to serve as the id.
        // Each package is then stored under that id with its index as the first value. With no
        // packages the folder is empty.
        val id = HomeFolderWriteTask(repo, HomeFolderEntity(0, 0, name, "ic_folder_tools"), 0).call() as Long
        packages.forEachIndexed { i, p -> (repo.folderDao as EntityInserter).insert(HomeFolderAppEntity(i, p, id)) }
    }

    private fun webSearch() = runBlocking(Dispatchers.IO) {
        // The dollar is escaped so the stored URL keeps a literal $s, which is replaced by the
        // typed text when the entry is clicked ("piano" gives ?q=piano).
        SelectableItemWriteTask(AppDatabase.getInstance().appDao(), SelectableItem("Web", null, "https://example.com/?q=\$s", true), 0).call()
    }

    @Test fun homeStartsWithConsoleBannerHomeButtonsWallpaperAndThemeColour() {
        pin("com.example.piano", "Piano")
        pin("com.example.gone", "Gone")
        folder("Tools")
        home = HomeScreen.start()
        // Gone was pinned but never installed, so it is absent. The built-in buttons come first,
        // then the pinned app and folder, with the new-folder row last.
        assertEquals(listOf("Wallpaper", "Apps", "Settings", "Themes", "Piano", "Tools", app.getString(R.string.new_folder)), home.homeNames())
        val binding = home.binding
        assertTrue(activity.viewModel.consoleLines.any { it.text.contains(util.Banner.TEXT) })
        assertEquals(View.VISIBLE, binding.ivWallpaper.visibility)
        assertEquals(View.GONE, binding.layoutLoadingWallpaper.root.visibility)
        assertEquals(PreferenceStore.themeColor(), binding.tvPrompt.currentTextColor)
        // This start is counted for the first-run dialogs.
        waitFor { PreferenceStore.getPreferences().getLong("app_start_count", 0L) == 1L }
    }

    @Test fun theWallpaperButtonAppliesTheChosenBackground() {
        home = HomeScreen.start()
        home.click("Wallpaper")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 2, it.adapter.getItemId(2)) }
        waitFor { PreferenceStore.getPreferences().getString("wallpaper", null) == "-15724496" }
        assertEquals(View.VISIBLE, home.binding.ivWallpaper.visibility)
    }

    @Test fun typingFiltersAppsThenInstantSearchThenSearchActionAndClearingRestores() {
        webSearch()
        home = HomeScreen.start()
        // Waiting for the extra results ensures the web entry is loaded before typing starts.
        waitFor { activity.extraResults.isNotEmpty() }
        home.type("NO")
        val binding = home.binding
        // "NO" matches Notes and also Piano, which ends in "no", but not Clock. The web entry and
        // the find-more row follow the matched apps.
        assertEquals(listOf("Notes", "Piano", "Web", app.getString(R.string.btn_find_more)), home.resultNames())
        assertEquals(View.GONE, binding.rvHomeButtons.visibility)
        binding.ivClearInput.performClick()
        waitFor { binding.etInput.text.isEmpty() }
        assertEquals(View.VISIBLE, binding.rvHomeButtons.visibility)
        assertEquals(View.GONE, binding.rvHomeResultButtons.visibility)
    }

    @Test fun clickingResultsLaunchesAppOpensInstantSearchUrlAndRunsTheSearchAction() {
        webSearch()
        home = HomeScreen.start()
        waitFor { activity.extraResults.isNotEmpty() }
        home.type("piano")
        home.click("Piano")
        assertEquals(ComponentName("com.example.piano", "com.example.piano.Main"), shadowOf(activity).nextStartedActivity.component)
        home.click("Web")
        assertEquals(Uri.parse("https://example.com/?q=piano"), shadowOf(activity).nextStartedActivity.data)
        home.click(app.getString(R.string.btn_find_more))
        // The find-more dialog is a fragment added after the click, so it is looked up by tag once
        // it exists.
        waitFor { activity.supportFragmentManager.findFragmentByTag("FindMoreDialog") != null }
    }

    @Test fun appMenusPinAnAppToHomeAndRemoveItAgain() {
        home = HomeScreen.start()
        home.type("notes")
        home.longPress("Notes")
        // An app not yet on home offers "Add to home"; once pinned, the same slot reads "Remove
        // from home".
        assertEquals(listOf("Add to home", "Add to folder", "App info", "Uninstall"), popupTitles())
        pick("Add to home")
        waitFor { home.homeNames().contains("Notes") }
        // Adding from the menu also clears the typed query, which brings the home list back.
        assertEquals("", home.binding.etInput.text.toString())
        home.click("Notes")
        assertEquals(ComponentName("com.example.notes", "com.example.notes.Main"), shadowOf(activity).nextStartedActivity.component)
        home.longPress("Notes")
        assertEquals(listOf("Remove from home", "Add to folder", "App info", "Uninstall"), popupTitles())
        pick("App info")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        home.longPress("Notes")
        pick("Remove from home")
        waitFor { !home.homeNames().contains("Notes") }
    }

    @Test fun aFolderShowsBackThenItsInstalledAppsAndItsBackRowOrBackClosesItFirst() {
        // Gone is stored but not installed. The open folder lists the back row, then only
        // installed apps in their stored order: Piano, Notes.
        folder("Music", "com.example.piano", "com.example.gone", "com.example.notes")
        home = HomeScreen.start()
        val homeList = home.homeNames()
        home.click("Music")
        val back = app.getString(R.string.folder_back)
        waitFor { home.homeNames() == listOf(back, "Piano", "Notes") }
        // Removing an app from the open folder reloads the folder.
        home.longPress("Notes")
        pick("Remove from home")
        waitFor { home.homeNames() == listOf(back, "Piano") }
        home.click(back)
        waitFor { home.homeNames() == homeList }
        home.click("Music")
        waitFor { home.homeNames() == listOf(back, "Piano") }
        // Back closes the open folder first, leaving no pending folder, and does not finish the
        // activity.
        activity.onBackPressed()
        waitFor { home.homeNames() == homeList }
        assertEquals(null, activity.pendingFolderId)
        assertFalse(activity.isFinishing)
    }

    @Test fun aPackageInstallOrRemovalReloadsTheAppsAndTheHomeList() {
        pin("com.example.clock", "Clock")
        pin("com.example.piano", "Piano")
        folder("Music", "com.example.clock")
        home = HomeScreen.start()
        val maps = ComponentName("com.example.maps", "com.example.maps.Main")
        // The new activity needs a launcher filter to count as an app. The added broadcast goes
        // straight to AppInfoManager's receiver instead of through the system.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps).nonLocalizedLabel = "Maps"
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        AppInfoManager.receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")))
        home.type("maps")
        assertEquals(listOf("Maps", app.getString(R.string.btn_find_more)), home.resultNames())
        // An empty query brings back the home list, which still has the pinned Clock.
        home.type("")
        assertTrue(home.homeNames().contains("Clock"))
        home.click("Music")
        waitFor { home.homeNames() == listOf(app.getString(R.string.folder_back), "Clock") }
        // The package is deleted before the removal broadcast, so the reload no longer finds Clock
        // anywhere, while Piano stays pinned.
        shadowOf(app.packageManager).deletePackage("com.example.clock")
        AppInfoManager.receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.clock")))
        waitFor { !home.homeNames().contains("Clock") && home.homeNames().contains("Piano") }
        // The reload closed the folder: removing a home app now removes it from home.
        home.longPress("Piano")
        pick("Remove from home")
        // Piano leaves the home list, and Music, which pinning did not touch, remains.
        waitFor { home.homeNames().let { "Piano" !in it && "Music" in it } }
    }

    @Test fun qrScanAsksForTheCameraThenShowsTheResultOrOffersSettings() {
        home = HomeScreen.start()
        // The Toolbox row asks for the camera permission under request code 100, which the results
        // below reuse.
        home.clickMenuRow(home.openMainMenu(), "Toolbox")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // nextValue sets the text the scan activity returns, which the result dialog must show.
        ScanStandInActivity.nextValue = "https://example.com/qr"
        // A grant result of 0 is PERMISSION_GRANTED, which starts the scan activity for a result.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(0))
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The scan activity is built from the intent that was started, and its result code and
        // data are handed back to the home activity.
        val scanner = shadowOf(Robolectric.buildActivity(ScanStandInActivity::class.java, scan.intent).setup().get())
        shadowOf(activity).receiveResult(scan.intent, scanner.resultCode, scanner.resultIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("https://example.com/qr", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Copying puts the text on the clipboard and closes the dialog.
        dialog.findViewById<View>(R.id.tv_copy)!!.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://example.com/qr", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(dialog.isShowing)
        // Delivering the same result again reopens the dialog, this time to test its open button.
        shadowOf(activity).receiveResult(scan.intent, scanner.resultCode, scanner.resultIntent)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open)!!.performClick()
        assertEquals(Uri.parse("https://example.com/qr"), shadowOf(activity).nextStartedActivity.data)

        // −1 is PERMISSION_DENIED, which brings up an AlertDialog whose positive button leads to
        // the app's settings.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, intArrayOf(-1))
        val denied = ShadowDialog.getLatestDialog() as AlertDialog
        // Clearing the earlier starts makes the next started activity the one from the settings
        // button.
        shadowOf(activity).clearNextStartedActivities()
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
