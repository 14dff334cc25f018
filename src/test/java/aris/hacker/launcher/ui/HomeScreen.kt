package aris.hacker.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ButtonItem
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** HomeActivity started under Robolectric, used as a user does: its rows, its search, its popup menus. */
class HomeScreen private constructor() {
    val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    val activity: HomeActivity = controller.get()
    val binding get() = activity.binding!!

    fun homeNames() = names(activity.homeButtonAdapter.items)
    fun resultNames() = names(activity.resultAdapter.items)

    /** The row titled [name] of the list on screen: the search results while a query is typed, else the home list. */
    fun row(name: String): View {
        val searching = binding.rvHomeResultButtons.visibility == View.VISIBLE
        val position = (if (searching) resultNames() else homeNames()).indexOf(name)
        check(position >= 0) { "no row $name" }
        return row(if (searching) binding.rvHomeResultButtons else binding.rvHomeButtons, position)
    }

    fun click(name: String) = row(name).performClick().also { idle() }

    fun longPress(name: String) = row(name).performLongClick().also { idle() }

    fun type(text: String) = binding.etInput.setText(text).also { idle() }

    fun mainMenu() = activity.supportFragmentManager.findFragmentByTag("main_menu")

    /** Flings the console sideways and returns the main menu's list, laid out on a phone screen. */
    fun openMainMenu(): RecyclerView {
        val console = binding.layoutConsole.rvConsole
        listOf(MotionEvent.ACTION_DOWN to 800f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 100f)
            .forEachIndexed { i, (action, x) -> console.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, x, 300f, 0)) }
        waitFor { mainMenu() != null }
        val list = mainMenu()!!.requireView().findViewById<RecyclerView>(R.id.buttons_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /** Clicks the main menu row titled [title]. */
    fun clickMenuRow(list: RecyclerView, title: String) = list.getChildAt(menuTitles(list).indexOf(title)).performClick().also { idle() }

    fun close() {
        controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic val app get() = RuntimeEnvironment.getApplication()

        /** An empty database, the preferences cleared but the terms read (no first-run dialog). */
        @JvmStatic fun reset() {
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
            PreferenceStore.getPreferences().edit().clear().putBoolean("has_read_terms_of_usage", true).commit()
        }

        /** Installs a launchable app [label] in package [pkg]. */
        @JvmStatic fun install(pkg: String, label: String) {
            val component = ComponentName(pkg, "$pkg.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label
            shadowOf(app.packageManager).addIntentFilterForActivity(
                component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
            )
            AppInfoManager.reload(app)
        }

        /** Starts the home screen and waits until its home list has loaded (the new-folder row last). */
        @JvmStatic fun start() = HomeScreen().also { s -> waitFor { s.homeNames().lastOrNull() == app.getString(R.string.new_folder) } }

        /** Runs the main looper (letting background work finish) until [done] holds, for at most 5 s. */
        @JvmStatic fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }

        @JvmStatic fun idle() = waitFor { true }

        @JvmStatic fun names(items: List<*>) = items.map { (it as ButtonItem).name }

        /** The main menu's row titles, top to bottom ("-" for a divider row). */
        @JvmStatic fun menuTitles(list: RecyclerView) =
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() ?: "-" }

        /** The row view of [position], laid out like on a phone screen. */
        @JvmStatic fun row(list: RecyclerView, position: Int): View {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** The list of the popup menu shown last. */
        private fun popup(): ListView {
            val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(android.view.WindowManager::class.java)).views
            return windows.flatMap { listViews(it) }.last()
        }

        private fun listViews(view: View): List<ListView> = when (view) {
            is ListView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { listViews(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The titles of the popup menu shown last. */
        @JvmStatic fun popupTitles(): List<String> = popup().let { menu ->
            (0 until menu.adapter.count).map { (menu.adapter.getItem(it) as android.view.MenuItem).title.toString() }
        }

        /** Picks the entry titled [title] of the popup menu shown last. */
        @JvmStatic fun pick(title: String) {
            val menu = popup()
            val position = popupTitles().indexOf(title)
            check(position >= 0) { "no menu entry $title" }
            menu.performItemClick(null, position, menu.adapter.getItemId(position))
            idle()
        }
    }
}
