package app.home

import aris.hacker.launcher.ui.HomeActivity

/**
 * Load data to home list.
 */
suspend fun HomeActivity.loadHomeList() {
    // Same body as refreshHomeList and updateHomeList; change them together.
    homeButtonAdapter.setItems(loadHomeItems())
}
