package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore

/**
 * Work done once per start of the home screen: counting the start under "app_start_count", which
 * the first-run dialogs read to wait for a number of starts.
 */
object StartupTasks {
    private val count = MutableLiveData<Long>()

    /** The start count, once [refresh] has counted this start. */
    val state: LiveData<Long> get() = count

    fun refresh() {
        val prefs = PreferenceStore.getPreferences()
        val starts = prefs.getLong("app_start_count", 0L) + 1
        prefs.edit().putLong("app_start_count", starts).commit()
        count.postValue(starts)
    }
}
