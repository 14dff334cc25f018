package app.home

import aris.hacker.launcher.ui.HomeActivity

/**
 * Update home list data.
 */
suspend fun HomeActivity.updateHomeList() {
    // The list is submitted only after loadHomeItems finishes suspending.
    homeButtonAdapter.setItems(loadHomeItems())
}
