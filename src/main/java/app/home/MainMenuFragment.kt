/*
 * Shows the main menu as a vertical RecyclerView of MenuItem entries. onCreateView inflates the
 * layout, attaches the adapter, layout manager and window-insets handler, then builds the entries
 * in their on-screen order: dividers between sections, tool entries, and a footer of
 * settings-style entries. onViewCreated runs after that and hides the soft keyboard. The adapter
 * field is the only state kept between these calls.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.ButtonsAdapter
import aris.hacker.launcher.R
import aris.hacker.launcher.databinding.FragmentMainMenuBinding
import core.AppContextHolder
import coroutines.BindingFunction as ConsoleClickHandler
import insets.MainMenuWindowInsetsApplier
import input.KeyboardUtils as KeyboardManager
import menu.MenuItem
import app.util.AppLauncherUtils as LauncherHelper

/**
 * 页面采用RecyclerView
 *
 * @see ButtonsAdapter
 */
class MainMenuFragment : Fragment() {
    /**
     * Created once with the fragment and reused if the view is recreated; each onCreateView
     * submits a fresh item list to it.
     */
    private val mAdapter = ButtonsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { // 隐藏键盘
        // When a reference exists but its target is gone, nothing is hidden; the input method
        // manager is used only when no reference is set.
        val reference = KeyboardManager.current
        if (reference != null) {
            reference.get()?.hide()
        } else {
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for the keyboard to be hidden with no extra conditions, using this
            // view's window token.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentMainMenuBinding.inflate(inflater, container, false)
        val view = binding.root
        val recyclerView = binding.buttonsList
        recyclerView.adapter = mAdapter
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        ViewCompat.setOnApplyWindowInsetsListener(view, MainMenuWindowInsetsApplier(binding))
        val items = mutableListOf<MenuItem>()
        // Falls back to the application context when the fragment has none, so the handlers and
        // the launcher check below never get null.
        val context = this.context ?: AppContextHolder.instance.applicationContext

        // Single-argument entries are dividers or padding and carry no text or click handler.
        items.add(MenuItem(BlockDividerStyled))

        val calendarTitle = AppContextHolder.getString(R.string.title_calendar_and_calendar_tool)
        val remarkString = AppContextHolder.getString(R.string.text_cal_and_cal_tool)
        items.add(MenuItem(calendarTitle, remarkString, 5, Calendar))

        val notification = AppContextHolder.getString(R.string.title_notification_logger)
        val notificationTitle = AppContextHolder.getString(R.string.text_notification_logger)
        // notification holds the title resource and notificationTitle the summary text, matching
        // the title-then-summary order of every other entry.
        items.add(MenuItem(notification, notificationTitle, 5, NotificationInfo))

        items.add(
            MenuItem(
                AppContextHolder.getString(R.string.title_app_lock),
                AppContextHolder.getString(R.string.text_app_lock_hide),
                4,
                ConsoleClickHandler(2, context)
            )
        )

        items.add(MenuItem(BlockDividerStyled2))

        // The SSH entry has an empty summary, as do the default-launcher, settings and about
        // entries.
        items.add(MenuItem(AppContextHolder.getString(R.string.textSSH), "", 5, SshClick))

        val vnc = AppContextHolder.getString(R.string.textVnc)
        items.add(MenuItem(vnc, AppContextHolder.getString(R.string.title_vnc_server), 5, VncClickLike))

        items.add(
            MenuItem(
                AppContextHolder.getString(R.string.textWebConsole),
                AppContextHolder.getString(R.string.title_web_console),
                5,
                WebConsoleClickListener
            )
        )

        items.add(MenuItem(BlockDividerStyled3))

        val toolboxTitle = AppContextHolder.getString(R.string.title_toolbox)
        items.add(MenuItem(toolboxTitle, AppContextHolder.getString(R.string.textTools), 5, handler_final))

        val utilTitle = AppContextHolder.getString(R.string.title_utilities)
        items.add(MenuItem(utilTitle, AppContextHolder.getString(R.string.textUtilities), 5, UtilitiesClick))

        items.add(MenuItem(BlockDividerStyled4))

        val moreString = AppContextHolder.getString(R.string.text_more)
        val moreSummary = AppContextHolder.getString(R.string.text_more_summary)
        items.add(MenuItem(moreString, moreSummary, 3, UserManualClick))

        val install = AppContextHolder.getString(R.string.text_install)
        val installSummary = AppContextHolder.getString(R.string.text_install_summary)
        // This handler gets the fragment itself, while the app-lock handler gets the resolved
        // context.
        items.add(MenuItem(install, installSummary, 3, ConsoleClickHandler(1, this)))

        items.add(MenuItem(ButtonsPadding))

        // The default-launcher entry appears only while this app is not the default launcher; the
        // check runs each time the view is created, not while the menu is on screen.
        if (!LauncherHelper.isDefaultLauncher(context)) {
            val defaultLauncher = AppContextHolder.getString(R.string.title_default_launcher)
            items.add(MenuItem(defaultLauncher, "", 4, MenuContextAction(context, 0, this)))
        }

        val settings = AppContextHolder.getString(R.string.text_settings)
        items.add(MenuItem(settings, "", 4, SettingsClick))

        val about = AppContextHolder.getString(R.string.text_about)
        items.add(MenuItem(about, "", 4, AboutClick))

        // The list is submitted once per view creation; nothing else in this class changes it
        // afterwards.
        mAdapter.submitList(items)
        return view
    }
}
