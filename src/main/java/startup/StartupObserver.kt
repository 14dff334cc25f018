package startup

import android.util.Log
import androidx.lifecycle.Observer

/** Logs the start count StartupTasks has stored. */
class StartupObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        Log.d("StartupTasks", "app_start_count: $value")
    }
}
