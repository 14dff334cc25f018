/*
 * Reloads the home items and replaces the adapter's list with them.
 */
package app.home

import aris.hacker.launcher.ui.HomeActivity

/**
 * Refresh list data.
 */
suspend fun HomeActivity.refreshHomeList() {
    homeButtonAdapter.setItems(loadHomeItems())
}
