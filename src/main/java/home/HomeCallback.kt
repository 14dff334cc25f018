package home

import aris.hacker.launcher.ui.HomeActivity

/**
 * Callbacks of the home screen: kind 0 a console row was added, 1 the console text size changed,
 * 2 the keyboard was shown or hidden (the value is whether it shows).
 */
class HomeCallback(private val activity: HomeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                activity.consoleAdapter.notifyDataSetChanged()
                scrollConsoleToEnd()
            }
            1 -> activity.consoleAdapter.notifyDataSetChanged()
            // The last console line stays in sight when the keyboard takes space.
            else -> scrollConsoleToEnd()
        }
    }

    private fun scrollConsoleToEnd() {
        val count = activity.consoleAdapter.itemCount
        if (count > 0) activity.binding?.layoutConsole?.rvConsole?.scrollToPosition(count - 1)
    }
}
