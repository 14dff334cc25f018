package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.ConsoleLogMessage
import app.prefs.PreferenceStore
import aris.hacker.launcher.R
import core.AppContextHolder
import model.ButtonItem

/** The home screen's state: the console lines and text size, and the search matches by query. */
class HomeViewModel : ViewModel() {
    /** The console rows; the console adapter shows this list itself and [HomeLogger] appends to it. */
    val consoleLines = ArrayList<ConsoleLogMessage>()

    /** The number of console rows, set after each append. */
    val messages = MutableLiveData<Int>()

    val consoleTextSize = MutableLiveData(
        PreferenceStore.getPreferences().getInt(
            "console_text_size",
            AppContextHolder.instance.resources.getInteger(R.integer.default_console_text_size)
        )
    )

    val searchCache = HashMap<String, List<ButtonItem>>()
}
