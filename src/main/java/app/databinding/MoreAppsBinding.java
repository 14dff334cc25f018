package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of dialog_more_themes (the themes dialog): its root, pull-to-refresh and title bar. */
public final class MoreAppsBinding {
    public final LinearLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout titleLayout;

    public MoreAppsBinding(LinearLayout root, SwipeRefreshLayout swipeRefresh, RelativeLayout titleLayout) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.titleLayout = titleLayout;
    }
}
