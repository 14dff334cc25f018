/*
 * Runs the launcher's home screen, which holds a search field, a home-button list, a search-result
 * list, a console list and widget slots, all built in onCreate from stored preferences.
 * loadHomeItems builds the home buttons from the default items, stored apps that are still
 * installed, stored folders and a new-folder item. Opening a folder keeps the current list in
 * savedItems and sets pendingFolderId, and back or a reload event restores or rebuilds the list.
 * Typing feeds updateSearchResults, which swaps which list is visible and fills resultAdapter
 * through a per-query cache. EventBus handlers, registered in onCreate and unregistered in
 * onDestroy, re-apply theme color, keyboard type, list style, wallpaper and widgets, and a QR scan
 * goes from a camera permission request with code 100 to a scanner started with request code 1.
 */
package aris.hacker.launcher.ui

import actions.ActionRouter
import adapter.ButtonAdapter
import adapter.DialogButtonListener
import anim.CardHideListener
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import home.AppListObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.AppContextHolder as AppContext
import apps.AppInfoManager
import aris.hacker.launcher.R
import aris.hacker.launcher.database.AppDatabase
import aris.hacker.launcher.databinding.DialogScanResultBinding
import aris.hacker.launcher.databinding.DialogTermsBinding
import aris.hacker.launcher.databinding.HomeBinding
import aris.hacker.launcher.databinding.WidgetFrameBinding
import aris.hacker.launcher.ui.base.BaseDialog
import aris.hacker.launcher.view.CollaborationDialog
import app.delegate.MultiTypeDelegate
import androidx.core.content.ContextCompat
import com.google.android.gms.activity
import com.google.android.material.card.MaterialCardView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import app.prefs.PreferenceStore as AppSettings
import config.ConfigFlags
import config.KeyboardVisibilityListener
import config.ResultViewStyle as ResultStyle
import data.WallpaperLoadListener
import event.AppInstallChangeEvent
import event.ConsoleKeyboardUpdateEvent
import event.ConsoleTextSizeEvent
import event.HomeAppListUpdateEvent
import event.HomeFolderUpdateEvent
import event.KeyboardStyleChangeEvent
import event.ResultStyleChangeEvent
import event.TerminalFontChangeEvent
import event.ThemeTextColorChangeEvent
import event.WallpaperSelectedEvent
import event.WidgetChangedEvent
import frame.WidgetFrame
import home.HomeItemClickListener
import app.home.HomeItemViewBinder as ButtonBinder
import app.home.DialogActionListener as ClearInputListener
import app.home.TermsCheckedListener as ConsentCheckListener
import home.ConsoleGestureListener
import app.home.DialogDismissListener
import home.DismissListener
import app.home.FolderListLoadTask
import app.home.GestureTouchListener
import app.home.HomeLambda as HomeAction
import home.HomeCallback
import home.HomeLogger
import home.HomeViewModel
import home.PermissionSettingsListener
import home.PolicyLinkSpan
import app.home.ResultClickListener
import app.billing.FolderIconCatalog
import app.dialog.PluginWidgetRepository
import app.image.ImageLoader
import input.KeyboardUtils
import java.lang.ref.WeakReference
import keyboard.EditTextConfig
import app.keyboard.KeyboardConfig
import keyboard.KeyboardTouchListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AppItem
import model.BackItem
import model.ButtonItem
import model.FolderItem
import model.ShortcutItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prompt.SetHomePrompt
import search.InputTouchListener
import search.SearchTextWatcher
import slot.WidgetInfo
import startup.StartupObserver
import util.Banner
import util.ConsoleOutput
import util.KeyboardLayoutListener
import app.util.AppLauncherUtils as LauncherUtils
import util.StartupTasks
import widget.HomeWidget
import widgets.ClockWidget
import widgets.SystemInfoWidget
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.app.ActivityCompat
import app.home.AllFoldersQuery
import app.home.FolderOpenTask
import app.home.PermissionLambda
import app.home.launchDeleteHomeItem
import app.home.loadHomeList

/**
 * The class is its own MainScope, so each launch below runs on the main thread and is cancelled in
 * onDestroy; loadHomeItems moves its database reads to Dispatchers.IO inside those coroutines.
 */
class HomeActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * These views are taken from binding in onCreate; updateSearchResults and onResultStyleChange
     * reach them through safe calls, so before onCreate those calls skip them.
     */
    var resultsRecyclerView: RecyclerView? = null
    var buttonsRecyclerView: RecyclerView? = null
    var overlayLayout: FrameLayout? = null
    var clearButton: AppCompatImageView? = null
    var spotlightLayout: LinearLayout? = null
    /**
     * Set in onCreate and cleared in onDestroy; setWallpaper, setKeyboardType and applyThemeColor
     * return early while it is null.
     */
    @JvmField
    var binding: HomeBinding? = null
    /**
     * Non-null while a folder's contents fill the home list; removeHomeItem and onBackPressed
     * branch on it, and the install and folder events reset it to null.
     */
    @JvmField
    var pendingFolderId: Long? = null
    /**
     * Copy of the home list taken by showFolder; onBackPressed puts it back, or reloads the home
     * items when it is null.
     */
    @JvmField
    var savedItems: List<*>? = null
    /**
     * Last theme color, 0 until applyThemeColor runs in onCreate; bindIcon tints non-app icons
     * with it and showWidget colors new frames and widgets with it.
     */
    @JvmField
    var textColor = 0
    var hasPendingUpdate = false
    /**
     * onBackPressed checks this after the fragment back stack and any open folder, to decide
     * whether back closes the spotlight card.
     */
    var isSpotlightShown = false
    /**
     * Layout listener added by setKeyboardType when no console keyboard is current; kept so the
     * next call can remove it from the content root.
     */
    var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Card that onBackPressed animates away; when get() returns null, back is still consumed but
     * nothing animates.
     */
    var spotlightView: WeakReference<MaterialCardView>? = null

    val viewModel: HomeViewModel by viewModels()
    /**
     * Slot index to widget, null for an emptied slot; applyThemeColor recolors every entry and
     * onWidgetChangedEvent clears the old widget's host before the slot is rebuilt.
     */
    val widgetGroupViews = HashMap<Int, HomeWidget?>()
    /**
     * Slot index to the frame wrapped around that slot's widget, filled by showWidget and
     * recolored by applyThemeColor.
     */
    val consoleViews = HashMap<Int, WidgetFrame?>()
    /**
     * buildSearchResults appends this item after every other result, so the result list always
     * holds at least one entry.
     */
    val searchAction = BackItem(
        AppContext.instance.getString(2131886139),
        ContextCompat.getDrawable(AppContext.instance.applicationContext, 2131230936),
        HomeAction(this, 2)
    )
    /**
     * Replaced by each value FindMoreDialog.results emits; buildSearchResults adds these after the
     * app matches, whatever the query is.
     */
    var extraResults: List<ButtonItem> = emptyList()
    /**
     * Console rows; its source is viewModel.consoleLines, set in onCreate, and theme and font
     * events rebind all rows through notifyDataSetChanged.
     */
    val consoleAdapter = ButtonAdapter(2131558476, ButtonBinder(this, 5))
    /**
     * Built on first use through getKeyboardView, which casts the value to KeyboardConfig? so
     * callers handle a missing keyboard with safe calls.
     */
    val keyboardLazy = lazy(HomeAction(this, 0))
    val colorStates = arrayOf<IntArray>(intArrayOf(android.R.attr.state_pressed), intArrayOf())
    /**
     * Replaced wholesale by setupButtonList whenever the list style changes, so code here reads
     * the property at use time rather than keeping an older adapter.
     */
    var homeButtonAdapter: ButtonAdapter = createAdapter(AppSettings.layout())
    /**
     * Set as listener on each adapter setupButtonList creates, so clicks keep working after a
     * style change.
     */
    val buttonClickListener = HomeItemClickListener(4, this)
    /**
     * Evaluated once; onCreate shows these items at once and loadHomeItems copies them to the head
     * of every rebuilt list.
     */
    val defaultHomeItems = lazy(HomeAction(this, 3))
    // The default home items HomeLambda index 3 lists: wallpaper, apps, settings and themes.
    @JvmField
    val buttonItemsLazy = lazy(HomeAction(this, 7))
    @JvmField
    val resultItemsLazy = lazy(HomeAction(this, 9))
    @JvmField
    val folderItemsLazy = lazy(HomeAction(this, 12))
    @JvmField
    val searchResultsLazy = lazy(HomeAction(this, 14))
    /** Opens the apps drawer (HomeLambda index 10); the apps button runs it. */
    @JvmField
    val searchFlow = HomeAction(this, 10)
    val searchTextWatcher = SearchTextWatcher(2, this)
    /**
     * Replaced by setupResultList on a style change; updateSearchResults fills whichever adapter
     * is current.
     */
    @JvmField
    var resultAdapter: ButtonAdapter = createAdapter(AppSettings.layout())
    /**
     * Set as listener on each adapter setupResultList creates, for the same reason as
     * buttonClickListener.
     */
    val resultClickListener = MultiTypeDelegate(4, this)
    /**
     * ConsoleOutput holds this only through a WeakReference set in onCreate, so this field is what
     * keeps it reachable while the activity lives.
     */
    val logger = HomeLogger(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)
        // setWallpaper and setKeyboardType read this.binding, so it is stored before they run.
        val binding = HomeBinding.inflate(layoutInflater)
        this.binding = binding
        val homeViewModel = viewModel
        setContentView(binding.root)
        window?.addFlags(0x80000000.toInt())
        window?.statusBarColor = ContextCompat.getColor(this, 2131099966)

        // setContentView has run, so showWidget can find slot containers with findViewById; four
        // slot settings are read, but only index 0 has a container, so slots 1 to 3 return without
        // change.
        val slotIds = listOf(
            AppSettings.slot(0),
            AppSettings.slot(1),
            AppSettings.slot(2),
            AppSettings.slot(3)
        )
        for (i in slotIds.indices) showWidget(i, slotIds[i])

        // The stored wallpaper falls back to a resource default; setWallpaper reads the value as
        // either a color number or an image path.
        val prefs = AppSettings.preferences()
        val wallpaperPath = prefs.getString(
            "wallpaper",
            AppContext.instance.getString(2131886248)
        )
        setWallpaper(wallpaperPath)
        binding.etInput.addTextChangedListener(searchTextWatcher)

        binding.ivClearInput.setOnClickListener(ClearInputListener(0, binding))

        // Cached for updateSearchResults and onResultStyleChange, which run later from typing or
        // events.
        resultsRecyclerView = binding.rvHomeResultButtons

        buttonsRecyclerView = binding.rvHomeButtons
        overlayLayout = binding.flContainer
        clearButton = binding.ivClearInput
        spotlightLayout = binding.layoutHome

        val consoleList = binding.layoutConsole.rvConsole
        consoleList.adapter = consoleAdapter
        consoleList.layoutManager = LinearLayoutManager(this)
        // Up to 100 off-screen console rows stay built, so scrolling back through recent lines
        // does not rebind them.
        consoleList.setItemViewCacheSize(100)
        consoleAdapter.setSource(homeViewModel.consoleLines)

        // setupButtonList replaces homeButtonAdapter, so the default items are set on the new
        // adapter only after it exists.
        setupButtonList(binding.rvHomeButtons, AppSettings.layout())
        @Suppress("UNCHECKED_CAST")
        homeButtonAdapter.setItems(defaultHomeItems.value as List<ButtonItem>)
        // Type 0, the default, registers etInput with the console keyboard; other stored types
        // leave the system keyboard in charge.
        setupResultList(binding.rvHomeResultButtons, AppSettings.layout())
        setKeyboardType(AppSettings.preferences().getInt("console_keyboard_type", 0))

        // Touches on the console list go through this detector so ConsoleGestureListener sees its
        // gestures.
        val gestureDetector = GestureDetector(this, ConsoleGestureListener(this, binding))
        binding.layoutConsole.rvConsole.setOnTouchListener(GestureTouchListener(gestureDetector))

        // This coroutine swaps the default items for the full home list once the database reads
        // finish; until then only the defaults show.
        launch { homeButtonAdapter.setItems(loadHomeItems()) }
        // The package data scheme lets the filter match add and remove broadcasts, whose intents
        // carry a package URI; onDestroy unregisters the receiver.
        registerReceiver(
            AppInfoManager.receiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addDataScheme("package")
            }
        )

        // ConsoleOutput keeps only a weak link to the logger, then prints a blank line and the
        // banner into the console.
        ConsoleOutput.logger = WeakReference(logger)
        ConsoleOutput.newLine()
        ConsoleOutput.print(Banner.TEXT)

        // Registration makes the @Subscribe handlers below live; they run on the posting thread
        // and touch views, so these events must be posted from the main thread.
        EventBus.getDefault().register(this)
        // Colors the views now with the stored theme color; later changes arrive through
        // ThemeTextColorChangeEvent.
        applyThemeColor(AppSettings.themeColor())

        // These observers are tied to this activity's lifecycle, so they stop on destroy without
        // explicit removal.
        homeViewModel.messages.observe(this, Observer(HomeCallback(this, 0)))
        homeViewModel.consoleTextSize.observe(this, Observer(HomeCallback(this, 1)))
        AppInfoManager.appsLiveData.observe(this, Observer(AppListObserver(this, 1, binding)))
        // The instant-search items selected in FindMoreDialog join the search results.
        app.dialog.FindMoreDialog.results.observe(this) { extraResults = it }
        // Loads the instant-search items; the observer above then copies them into extraResults.
        app.dialog.FindMoreDialog.loadResults()

        // Only one of three prompts runs per start, in this order: the terms dialog while enabled
        // and unread, then the set-home prompt, then the collaboration dialog.
        if (AppContext.instance.resources.getBoolean(2131034119)
            && ConfigFlags.getBoolean("showTermsOfUsage")
            && !AppSettings.preferences().getBoolean("has_read_terms_of_usage", false)
        ) {
            val dialog = BaseDialog(this)
            val termsBinding = DialogTermsBinding.inflate(layoutInflater)
            dialog.setContentView(termsBinding.root)
            // Not cancelable, so only the exit and agree buttons close the terms dialog.
            dialog.setCancelable(false)
            dialog.show()
            val consent = getString(R.string.consent_terms_of_service)
            val spannable = SpannableString(consent)
            val privacyStart = consent.indexOf("Privacy Policy")
            // The consent text must hold both phrases verbatim; 14 and 16 are the lengths of
            // "Privacy Policy" and "Terms of Service", so each span ends right after its phrase.
            val privacyEnd = 14 + privacyStart
            val termsStart = consent.indexOf("Terms of Service")
            val termsEnd = termsStart + 16
            val privacyColor = ForegroundColorSpan(ContextCompat.getColor(this, 2131099697))
            val termsColor = ForegroundColorSpan(ContextCompat.getColor(this, 2131099697))
            val privacyLink = PolicyLinkSpan(0)
            val termsLink = PolicyLinkSpan(1)
            spannable.setSpan(privacyLink, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(privacyColor, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(termsLink, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(termsColor, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            termsBinding.tvConsent.text = spannable
            // LinkMovementMethod passes taps on the text to the clickable spans in it; without it
            // the link spans would get no clicks.
            termsBinding.tvConsent.movementMethod = LinkMovementMethod.getInstance()
            termsBinding.cbConsent.setOnCheckedChangeListener(ConsentCheckListener(termsBinding))
            termsBinding.tvExit.setOnClickListener(DialogButtonListener(dialog, 1, this))
            termsBinding.tvAgree.setOnClickListener(DialogDismissListener(dialog, null, 0))
        } else if (!LauncherUtils.isDefaultHome(this)
            && (if (AppSettings.preferences().getLong("app_start_count", 0L)
                    < ConfigFlags.getLong("minShowSetHomeAppStartCount")
                ) 0 else AppSettings.preferences().getInt("set_home_app_left_popup_times", 2)) > 0
        ) {
            // Reached when this app is not the default home and popups remain; the count is 0
            // until app_start_count reaches minShowSetHomeAppStartCount, so with 3 starts and a
            // minimum of 5 control falls to showCollaboration. The prompt is posted one second
            // later.
            Handler(Looper.getMainLooper()).postDelayed(SetHomePrompt(14, this), 1000L)
        } else {
            // showCollaboration applies its own resource flag and start-count gate.
            showCollaboration()
        }

        // A fresh IO scope, not the activity's, so this refresh is not cancelled by onDestroy.
        CoroutineScope(Dispatchers.IO).launch { StartupTasks.refresh() }
        // The observer follows the startup state only while this activity's lifecycle allows.
        StartupTasks.state.observe(this, StartupObserver())
    }

    /**
     * An item with no icon hides the view; app icons keep their own colors and every other icon is
     * tinted with textColor, so a theme change shows only after a rebind.
     */
    fun bindIcon(view: ImageView, item: ButtonItem) {
        val icon = item.icon
        if (icon != null) {
            view.setImageDrawable(icon)
            view.visibility = View.VISIBLE
            if (item is AppItem) {
                view.clearColorFilter()
            } else {
                view.setColorFilter(textColor)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Shortcuts are shown through a format string that takes the name as its argument; all other
     * items show the name as is.
     */
    fun displayName(item: ButtonItem): String {
        return if (item is ShortcutItem) {
            getString(2131886301, item.name)
        } else {
            item.name
        }
    }

    fun setupButtonList(recyclerView: RecyclerView, layoutStyle: ResultStyle) {
        // Swapping the adapter would drop the list, so the current items are read first. Grid
        // style gets 7 columns and a fixed 80 dp height, e.g. 160 px at density 2.0; other styles
        // get a horizontal list with wrap-content height.
        val previousItems = homeButtonAdapter.items
        val adapter = createAdapter(layoutStyle)
        adapter.listener = buttonClickListener
        homeButtonAdapter = adapter
        recyclerView.adapter = adapter
        recyclerView.layoutManager = if (layoutStyle == ResultStyle.ICON_GRID) {
            GridLayoutManager(this, 7)
        } else {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerView.layoutParams.height = if (layoutStyle == ResultStyle.ICON_GRID) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // An empty previous list is not set, so the new adapter keeps whatever it starts with.
        if (previousItems.isNotEmpty()) {
            homeButtonAdapter.setItems(previousItems)
        }
    }

    /**
     * Same layout rules as setupButtonList, but items are not carried over; onResultStyleChange
     * refills the new adapter through updateSearchResults.
     */
    fun setupResultList(recyclerView: RecyclerView, layoutStyle: ResultStyle) {
        val adapter = createAdapter(layoutStyle)
        adapter.listener = resultClickListener
        resultAdapter = adapter
        recyclerView.adapter = adapter
        recyclerView.layoutManager = if (layoutStyle == ResultStyle.ICON_GRID) {
            GridLayoutManager(this, 7)
        } else {
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerView.layoutParams.height = if (layoutStyle == ResultStyle.ICON_GRID) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // Each result style has its own item layout and binder
    fun createAdapter(style: ResultStyle): ButtonAdapter {
        // The style's ordinal picks the layout and binder, so reordering the enum's constants
        // changes which layout each style gets, and any ordinal past 4 throws.
        return when (style.ordinal) {
            0 -> ButtonAdapter(2131558479, ButtonBinder(this, 4))
            1 -> ButtonAdapter(2131558486, ButtonBinder(this, 0))
            2 -> ButtonAdapter(2131558485, ButtonBinder(this, 1))
            3 -> ButtonAdapter(2131558483, ButtonBinder(this, 2))
            4 -> ButtonAdapter(2131558484, ButtonBinder(this, 3))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setKeyboardType(type: Int) {
        val binding = binding ?: return
        val input = binding.etInput
        // Whichever keyboard is up is hidden first: the console keyboard if one is current, else
        // the system input method.
        val current = KeyboardUtils.current
        if (current != null) {
            current.get()?.hide()
        } else {
            val inputMethodManager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        }
        // Type 0 registers etInput with the console keyboard and makes it current; any other type
        // removes that entry, hands touches to InputTouchListener and clears current.
        if (type == 0) {
            val editText = this.binding?.etInput
            if (editText != null) {
                getKeyboardView()?.let { kb ->
                    val config = EditTextConfig()
                    config.editText = editText
                    config.imeAction = EditorInfo.IME_ACTION_DONE
                    config.mode = 0
                    // The key is editText.hashCode(), the same key the other branch removes, so
                    // switching types back and forth leaves at most one entry for the field.
                    kb.editTexts[editText.hashCode()] = config
                    editText.setOnTouchListener(KeyboardTouchListener(kb, editText))
                }
            }
            val kb = getKeyboardView()
            KeyboardUtils.current = if (kb == null) null else WeakReference(kb)
        } else {
            val editText = this.binding?.etInput
            if (editText != null) {
                getKeyboardView()?.let { kb ->
                    kb.editTexts.remove(editText.hashCode())
                    editText.setOnTouchListener(InputTouchListener(kb, editText, 1))
                }
            }
            KeyboardUtils.current = null
        }
        // One callback gets visibility changes from either source: the console keyboard's own
        // listener, or a layout listener on the content root when no console keyboard is current.
        val onKeyboardVisibility = HomeCallback(this, 2)
        val keyboardRef = KeyboardUtils.current
        if (keyboardRef != null) {
            keyboardRef.get()?.visibilityListener = KeyboardVisibilityListener(onKeyboardVisibility)
        } else {
            // Without the console keyboard, watch the layout to detect the system keyboard
            val rootView = Ref.ObjectRef<View>()
            val keyboardShown = Ref.BooleanRef()
            // The content frame's first child is the root view set by setContentView, whose layout
            // changes reveal the system keyboard.
            val content = findViewById<View>(android.R.id.content) as FrameLayout
            val child = content.getChildAt(0)
            rootView.element = child
            // The listener of an earlier selection goes first, so only one reports at a time.
            keyboardLayoutListener?.let { child.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            keyboardLayoutListener = KeyboardLayoutListener(rootView, keyboardShown, onKeyboardVisibility)
            child.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        }
        // Input is requested only after the keyboard and its listeners are in place.
        KeyboardUtils.requestInput(input)
    }

    /**
     * textColor is stored before the binding check, so later binds and new widgets pick it up even
     * while the views are gone.
     */
    fun applyThemeColor(color: Int) {
        textColor = color
        val binding = binding ?: return
        // Console rows rebind to pick up the color; home and result lists are rebound by
        // onThemeTextColorChange instead.
        consoleAdapter.notifyDataSetChanged()
        getKeyboardView()?.let { kb ->
            kb.textColor = color
            kb.keyboardView?.setTextColor(color)
        }
        getKeyboardView()?.let { kb ->
            kb.buttonColor = color
            kb.keyboardView?.setButtonColor(color)
        }

        val consoleBinding = binding.layoutConsole
        consoleBinding.ivConsole.setColorFilter(color)
        consoleBinding.tvConsoleTitle.setTextColor(color)
        consoleBinding.vConsoleLine.setBackgroundColor(color)
        // Only a LayerDrawable whose first layer is a GradientDrawable gets a new stroke; any
        // other background keeps its border.
        val background = consoleBinding.flConsole.background
        if (background is LayerDrawable) {
            val shape = background.getDrawable(0)
            if (shape is GradientDrawable) {
                shape.setStroke(
                    AppContext.instance.resources.getDimensionPixelSize(2131165603),
                    color
                )
            }
        }

        binding.tvPrompt.setTextColor(color)
        binding.vDivider.setBackgroundColor(color)
        val searchEditText = binding.etInput
        searchEditText.setTextColor(color)
        searchEditText.setHintTextColor(color)
        binding.ivClearInput.setColorFilter(color)

        // Emptied slots map to null and are skipped by the safe calls.
        for (widget in widgetGroupViews.values) {
            widget?.setColor(color)
        }
        for (console in consoleViews.values) {
            console?.setColor(color)
        }
    }

    /**
     * Null or empty clears and hides the wallpaper. A value that parses as a decimal int is a
     * color filling a screen-size bitmap, so "-1", all bits set, gives opaque white; anything
     * else, such as a file path, makes parseInt throw and goes to ImageLoader.
     */
    fun setWallpaper(path: String?) {
        val binding = binding ?: return
        Log.d("HomeActivity", "setWallpaper: $path")
        val imageView = binding.ivWallpaper
        if (path.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            return
        }
        // The loading view shows until the color bitmap is set, or is handed to the load listener
        // in the image case.
        val progress: View = binding.layoutLoadingWallpaper.root
        val metrics = resources.displayMetrics
        progress.setVisibility(View.VISIBLE)
        try {
            val color = Integer.parseInt(path)
            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(color)
            imageView.setImageBitmap(bitmap)
            imageView.setVisibility(View.VISIBLE)
            progress.setVisibility(View.GONE)
        } catch (e: Exception) {
            Log.d("HomeActivity", "loading: $path")
            ImageLoader.load(path, WallpaperLoadListener(metrics, binding, progress, path))
        }
    }

    /**
     * Builds the list in a fixed order: defaults, stored home apps that are still installed in
     * query order, stored folders, then the new-folder item. A stored package with no installed
     * match is skipped.
     */
    suspend fun loadHomeItems(): List<ButtonItem> {
        val items = arrayListOf<ButtonItem>()
        @Suppress("UNCHECKED_CAST")
        items.addAll(defaultHomeItems.value as List<ButtonItem>)

        val appDao = AppDatabase.getInstance().searchDao()
        // The queries run on Dispatchers.IO; the rest runs on the caller's dispatcher, the main
        // thread when launched from this activity.
        val homeApps = withContext(Dispatchers.IO) { appDao.getAll() }
        // A copy, so the loop does not see changes made to the installed list while it runs.
        val installedApps = AppInfoManager.appList.toList()
        for (homeApp in homeApps) {
            // Matching is by package name alone, and the installed AppItem is what gets added, not
            // the stored record.
            val app = installedApps.find { it.packageName == homeApp.packageName }
            if (app != null) {
                items.add(app)
            }
        }

        val folderDao = AppDatabase.getInstance().themeDao()
        val folderItems = withContext(Dispatchers.IO) { AllFoldersQuery(folderDao).run() }
        for (folder in folderItems) {
            // The folder's icon is looked up by its stored resource name through
            // FolderIconCatalog.
            val icon = ContextCompat.getDrawable(this, FolderIconCatalog.findDrawableRes(folder.iconResName))
            items.add(FolderItem(folder.id, icon, folder.name, folder.iconResName))
        }
        val newFolderTitle = getString(R.string.new_folder)
        // The new-folder item always ends the list.
        items.add(BackItem(newFolderTitle, ContextCompat.getDrawable(this, 2131230943), HomeAction(this, 4)))
        return items
    }

    /**
     * Setup runs in a fixed order: container lookup, frame, maps, init, createView, attach,
     * setHost, setColor, then start.
     */
    fun showWidget(index: Int, slot: WidgetInfo) {
        // Only slot 0 has a container in the home layout
        val idRes = mapOf(0 to 2131362753)[index] ?: return
        val group = findViewById<ViewGroup>(idRes) ?: return
        // Types 13 and 14 are built here, the others by WidgetRegistry. A type with no widget empties
        // the slot and makes it INVISIBLE, so the slot keeps its space.
        val widget: HomeWidget? = when (slot.type) {
            13 -> SystemInfoWidget(index, slot)
            14 -> ClockWidget(index, slot)
            else -> app.widgets.WidgetRegistry.create(slot.type)
        }
        if (widget == null) {
            group.removeAllViews()
            group.visibility = View.INVISIBLE
            widgetGroupViews[index] = null
            return
        }
        val frame = WidgetFrame()
        val frameBinding = WidgetFrameBinding.inflate(LayoutInflater.from(this), group, false)
        frame.mBinding = frameBinding
        frame.mContent = frameBinding.flContent
        // Label of the form /slot/0/ for slot index 0.
        frameBinding.tvSlot.text = "/slot/$index/"
        // A long press on the frame opens the widget picker for the slot, whatever widget it holds.
        frameBinding.root.setOnLongClickListener {
            PluginWidgetRepository(this, 1).showPicker(ActionRouter(6, widget))
            true
        }
        frame.setColor(textColor)
        group.removeAllViews()
        group.visibility = View.VISIBLE
        // Both maps are updated before the widget starts, so applyThemeColor reaches the new
        // widget and frame.
        widgetGroupViews[index] = widget
        consoleViews[index] = frame
        widget.init(this)
        val widgetView = widget.createView(frame.mContent)
        // A view can have only one parent, so one still attached elsewhere is detached first, or
        // addView would throw.
        if (widgetView.parent is ViewGroup) {
            (widgetView.parent as ViewGroup).removeView(widgetView)
        }
        frame.mContent.removeAllViews()
        frame.mContent.addView(widgetView)
        group.addView(frame.mBinding.root)
        widget.setHost(this)
        widget.setColor(textColor)
        widget.start()
    }

    /**
     * The current list is copied before the folder loads so back can restore it; calling
     * onFolderOpened directly saves nothing and back reloads instead.
     */
    fun showFolder(folder: FolderItem) {
        savedItems = homeButtonAdapter.items.toList()
        pendingFolderId = folder.id
        onFolderOpened(folder)
    }

    /** Shows [folder]'s contents (its back item and apps) in place of the current list, which stays saved. */
    fun onFolderOpened(folder: FolderItem) {
        // Set here too, so a direct call also marks the folder as open before the load task runs
        // in the activity scope.
        pendingFolderId = folder.id
        launch { FolderListLoadTask(this@HomeActivity, folder).run() }
    }

    /** Leaves an open folder: the saved home list comes back, or the home items load again. */
    fun loadButtonHomeList() {
        HomeAction(this, 1).invoke()
    }

    /** Loads the home items again, for Java callers. */
    fun reloadHome() = launch { loadHomeList() }

    /** Removes [item] from the open folder, or from the home list when no folder is open. */
    fun removeHomeItem(item: AppItem) {
        // Read once, so the branch and the task use the same id even if a later event clears the
        // field.
        val folderId = pendingFolderId
        if (folderId != null) {
            launch { FolderOpenTask(this@HomeActivity, folderId, item).run() }
        } else {
            launchDeleteHomeItem(AppDatabase.getInstance().searchDao(), item)
        }
    }

    /** The QR scan: asks for the camera (request code 100); onRequestPermissionsResult goes on. */
    fun performAction() {
        // The permission list comes from PermissionLambda; 100 is the code
        // onRequestPermissionsResult checks.
        @Suppress("UNCHECKED_CAST")
        ActivityCompat.requestPermissions(this, PermissionLambda.cameraPermissionInstance.invoke() as Array<String>, 100)
    }

    /**
     * Only request code 1, the code the scanner starts with, is handled, and only with RESULT_OK
     * and data. Scan code 0 with an HmsScan shows its text with copy, open and close actions; 0
     * without one shows "fail"; 2 shows a not-supported toast; other codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            val scanCode = data.getIntExtra("SCAN_RESULT_CODE", 0)
            Log.d("QrScanHelper", "handleResultCode: $scanCode")
            if (scanCode == 0) {
                val result = data.getParcelableExtra<Parcelable>("SCAN_RESULT")
                if (result is HmsScan) {
                    val text = result.originalValue
                    val dialogBinding = DialogScanResultBinding.inflate(layoutInflater)
                    val dialog = BaseDialog(this)
                    dialog.setContentView(dialogBinding.root)
                    dialog.setCancelable(true)
                    dialogBinding.tvContent.text = text
                    dialogBinding.tvCopy.setOnClickListener(ResultClickListener(this, text, dialog, 0))
                    dialogBinding.tvOpen.setOnClickListener(ResultClickListener(this, text, dialog, 1))
                    dialogBinding.tvClose.setOnClickListener(DialogButtonListener(this, 2, dialog))
                    dialog.show()
                    // The return skips the failure toast below.
                    return
                }
                Toast.makeText(this, "fail", Toast.LENGTH_SHORT).show()
            }
            if (scanCode == 2) {
                Toast.makeText(this, "Not supported :-(", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Subscribe
    fun onAppInstallChangeEvent(event: AppInstallChangeEvent) {
        // A reload happens only when a listed app matches the changed package. While a folder is
        // open, only the folder contents are checked, and the reload closes it.
        val affected = homeButtonAdapter.items.any { it is AppItem && it.packageName == event.packageName }
        if (affected) {
            // The reload replaces the list, so folder state is dropped and back will not restore
            // an older list.
            pendingFolderId = null
            savedItems = null
            launch { homeButtonAdapter.setItems(loadHomeItems()) }
        }
    }

    /**
     * Back is handled by the first matching case: a fragment back stack entry, an open folder, the
     * spotlight card, then the keyboard and an optional exit.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return
        }
        if (pendingFolderId != null) {
            pendingFolderId = null
            // The saved list is cleared before use, so a second back reloads rather than restoring
            // it again.
            val items = savedItems
            savedItems = null
            if (items != null) {
                homeButtonAdapter.setItems(items)
            } else {
                launch { homeButtonAdapter.setItems(loadHomeItems()) }
            }
            return
        }
        if (isSpotlightShown) {
            // The card shrinks and fades over 240 ms while CardHideListener receives the
            // animation's events; the home layout shows again and the console logs the exit.
            spotlightView?.get()?.let { view ->
                view.animate()
                    .alpha(0f)
                    .translationX(0f)
                    .translationY(0f)
                    .scaleY(0f)
                    .scaleX(0f)
                    .setDuration(240L)
                    .setListener(CardHideListener(this, view, 1))
                    .start()
                spotlightLayout?.visibility = View.VISIBLE
                ConsoleOutput.newLine()
                val message = SpannableStringBuilder()
                message.append(ConsoleOutput.prompt())
                message.append("Spotlight Search exited.\n")
                ConsoleOutput.print(message)
            }
            return
        }
        // The activity finishes only when allowBackPressToExit is set and this app is not the
        // default home; otherwise back just hides the keyboard.
        getKeyboardView()?.hide()
        if (ConfigFlags.getBoolean("allowBackPressToExit") && !LauncherUtils.isDefaultHome(this)) {
            super.onBackPressed()
        }
    }

    /**
     * Applies a keyboard type chosen at runtime through the same setup onCreate uses.
     */
    @Subscribe
    fun onConsoleKeyboardUpdate(event: ConsoleKeyboardUpdateEvent) {
        setKeyboardType(event.keyboardType)
    }

    @Subscribe
    fun onConsoleTextSizeEvent(event: ConsoleTextSizeEvent) {
        // Setting the LiveData value reaches the observer registered in onCreate; setValue must
        // run on the main thread.
        viewModel.consoleTextSize.value = event.textSize
    }

    /**
     * An empty query shows the home buttons and hides results and the clear icon; any other query
     * does the opposite, and either way resultAdapter is refilled.
     */
    fun updateSearchResults(query: String) {
        clearButton?.visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
        buttonsRecyclerView?.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
        resultsRecyclerView?.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        val results = buildSearchResults(query)
        resultAdapter.setItems(results)
    }

    /**
     * Results are matches, then extraResults, then searchAction. Matches are apps whose names
     * contain the query ignoring case, cached per exact string, so "ch" and "Ch" are separate
     * keys; an empty query matches every app. Only non-empty matches are cached, so a query with
     * no hits is filtered again each time.
     */
    fun buildSearchResults(query: String): ArrayList<ButtonItem> {
        val newList = ArrayList<ButtonItem>()
        val searchCache = viewModel.searchCache
        var matches: List<ButtonItem> = emptyList()
        if (searchCache.containsKey(query)) {
            // A key mapped to null leaves matches empty.
            val cached = searchCache[query]
            if (cached != null) {
                matches = cached
            }
        } else {
            val apps = AppInfoManager.appsLiveData.value
            if (apps != null) {
                matches = apps.filter { it.name.contains(query, true) }
            }
            if (matches.isNotEmpty()) {
                searchCache[query] = matches
            }
        }
        newList.addAll(matches)
        newList.addAll(extraResults)
        newList.add(searchAction)
        return newList
    }

    /**
     * The dialog shows only when the resource flag is on and popups remain, the count being 0
     * below minShowCollaborationAppStartCount. After showing, the stored count drops by one: from
     * the default 1 it becomes 0, so later starts skip the dialog.
     */
    fun showCollaboration() {
        if (AppContext.instance.resources.getBoolean(2131034118)) {
            val startCount = AppSettings.preferences().getLong("app_start_count", 0L)
            val minStartCount = ConfigFlags.getLong("minShowCollaborationAppStartCount")
            val leftTimes = if (startCount < minStartCount) 0
            else AppSettings.preferences().getInt("show_collaboration_app_left_popup_times", 1)
            if (leftTimes > 0) {
                val dialog = CollaborationDialog(this)
                dialog.setOwnerActivity(this)
                dialog.show()
                // Recomputed with the same rule as leftTimes above.
                val currentLeftTimes = if (AppSettings.preferences().getLong("app_start_count", 0L)
                    >= ConfigFlags.getLong("minShowCollaborationAppStartCount")
                ) AppSettings.preferences().getInt("show_collaboration_app_left_popup_times", 1) else 0
                AppSettings.preferences().edit()
                    .putInt("show_collaboration_app_left_popup_times", currentLeftTimes - 1)
                    .apply()
            }
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so the failure is only
     * logged; binding is nulled last so methods that check it stop touching the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(AppInfoManager.receiver)
        } catch (e: Exception) {
            Log.e("AppInfoManager", "unregisterAppInstallReceiver: $e")
        }
        EventBus.getDefault().unregister(this)
        // Work launched in this activity's scope ends with it.
        cancel()
        binding = null
    }

    @Subscribe
    fun onHomeAppListUpdate(event: HomeAppListUpdateEvent) {
        // Rebuilds the whole home list from the defaults, the database and the installed apps.
        launch { homeButtonAdapter.setItems(loadHomeItems()) }
    }

    @Subscribe
    fun onHomeFolderUpdate(event: HomeFolderUpdateEvent) {
        // Folder edits drop any open-folder state before the home list is rebuilt.
        pendingFolderId = null
        savedItems = null
        launch { homeButtonAdapter.setItems(loadHomeItems()) }
    }

    /**
     * Each part is optional: a negative style or a null color leaves that setting unchanged, and
     * each given value is stored on the keyboard config and pushed to its view.
     */
    @Subscribe
    fun onKeyboardStyleChange(event: KeyboardStyleChangeEvent) {
        val style = event.style
        if (style >= 0) {
            getKeyboardView()?.let { kb ->
                kb.keyboardStyle = style
                kb.keyboardView?.setKeyboardStyle(style)
            }
        }
        val buttonColor = event.buttonColor
        if (buttonColor != null) {
            val color = buttonColor.toInt()
            getKeyboardView()?.let { kb ->
                kb.buttonColor = color
                kb.keyboardView?.setButtonColor(color)
            }
        }
        val backgroundColor = event.backgroundColor
        if (backgroundColor != null) {
            val color = backgroundColor.toInt()
            getKeyboardView()?.let { kb ->
                kb.backgroundColor = color
                kb.keyboardView?.setBackgroundColor(color)
            }
        }
    }

    /**
     * Only request code 100 with a non-empty result is handled. A first result other than 0,
     * PackageManager.PERMISSION_GRANTED, shows a dialog offering settings or cancel; once granted,
     * the scanner starts with request code 1 for QR codes only, and its result returns to
     * onActivityResult.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 100 || grantResults.isEmpty()) return
        if (grantResults[0] != 0) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(2131886149)
            builder.setPositiveButton(2131886282, PermissionSettingsListener(1, this))
            builder.setNegativeButton(android.R.string.cancel, DismissListener(1))
            builder.create().show()
            return
        }
        ScanUtil.startScan(
            this,
            1,
            HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE)
                .setViewType(1)
                .setErrorCheck(true)
                .create()
        )
    }

    @Subscribe
    fun onResultStyleChange(event: ResultStyleChangeEvent) {
        // The style is read from settings rather than the event; both lists are rebuilt and the
        // results refilled from the current trimmed input.
        val style = AppSettings.layout()
        resultsRecyclerView?.let { setupResultList(it, style) }
        buttonsRecyclerView?.let { setupButtonList(it, style) }
        val editable: Editable? = binding?.etInput?.text
        updateSearchResults(editable.toString().trim())
    }

    @Subscribe
    fun onTerminalFontChange(event: TerminalFontChangeEvent) {
        // Rebinds every console row so the new font applies.
        consoleAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onThemeTextColorChange(themeTextColorChangeEvent: ThemeTextColorChangeEvent) {
        // applyThemeColor sets textColor first, so the home and result rows rebound below see the
        // new color.
        applyThemeColor(themeTextColorChangeEvent.color)
        homeButtonAdapter.notifyDataSetChanged()
        resultAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onWallpaperSelected(event: WallpaperSelectedEvent) {
        // The selected path follows the same color-or-image rules as setWallpaper.
        setWallpaper(event.path)
    }

    @Subscribe
    fun onWidgetChangedEvent(event: WidgetChangedEvent) {
        val index = event.slot
        // The old widget's host is cleared before showWidget replaces the slot.
        widgetGroupViews[index]?.setHost(null)
        val slot = event.widget
        Log.d("HomeActivity", "change widget: id[$index]=${slot.type}")
        showWidget(index, slot)
    }

    /**
     * keyboardLazy is initialized on the first call; the result may be null, and callers use safe
     * calls.
     */
    fun getKeyboardView(): KeyboardConfig? = keyboardLazy.value as KeyboardConfig?

    companion object {
        const val STATE_DEFAULT = 0
    }
}
