/*
 * Holds one HomeActivity reference, fixed at construction, in a public final field.
 */
package app.home;

import aris.hacker.launcher.ui.HomeActivity;

public final class HomeActivityHolder {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) { this.activity = activity; }
}
