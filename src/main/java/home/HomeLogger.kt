package home

import app.billing.ConsoleLogMessage
import aris.hacker.launcher.ui.HomeActivity

/** Receives what ConsoleOutput prints: each text becomes one console row of [activity]. */
class HomeLogger(private val activity: HomeActivity) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        activity.runOnUiThread {
            val lines = activity.viewModel.consoleLines
            lines.add(ConsoleLogMessage(text))
            activity.viewModel.messages.value = lines.size
        }
    }
}
