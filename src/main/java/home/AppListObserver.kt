package home

import aris.hacker.launcher.databinding.HomeBinding
import aris.hacker.launcher.ui.HomeActivity

/**
 * Observer of the installed-app list (kind 1): the cached search matches are dropped and the
 * current query is searched again, so results follow installs and removals.
 */
class AppListObserver(private val activity: HomeActivity, private val kind: Int, private val binding: HomeBinding) :
    (Any?) -> Unit {
    override fun invoke(apps: Any?) {
        activity.viewModel.searchCache.clear()
        activity.updateSearchResults(binding.etInput.text.toString().trim())
    }
}
