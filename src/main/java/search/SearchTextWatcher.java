/*
 * Runs the home search on each edit from the whole field rather than the changed span. Surrounding
 * spaces are dropped, so typing "  ma " searches "ma".
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;

import aris.hacker.launcher.ui.HomeActivity;

/** Watches the home input (kind 2): after each edit the results follow the trimmed text. */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final HomeActivity activity;

    public SearchTextWatcher(int kind, HomeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The search runs after the edit is applied, so the before and on callbacks have nothing
        // to do.
        activity.updateSearchResults(s.toString().trim());
    }
}
