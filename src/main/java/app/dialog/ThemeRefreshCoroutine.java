package app.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.AppContextHolder;
import app.databinding.MoreAppsBinding;

import java.util.List;

/**
 * Replaces the adapter items with the fetched themes, stops the refresh indicator, then shows a
 * toast.
 */
public final class ThemeRefreshCoroutine extends P5.h_2 implements V5.p_2 {
    public final ThemeDialogController controller;
    public final List themes;
    public final MoreAppsBinding refreshLayout;

    public ThemeRefreshCoroutine(ThemeDialogController themeDialogController, List list, MoreAppsBinding binding, N5.d_2 continuation) {
        super(2, continuation);
        this.controller = themeDialogController;
        this.themes = list;
        this.refreshLayout = binding;
    }

    @Override // V5.p_2
    public final Object h(Object obj, Object obj2) {
        // Builds a new instance through l and runs it at once with Unit.
        ThemeRefreshCoroutine coroutine = (ThemeRefreshCoroutine) l((N5.d_2) obj2, (f6.v_2) obj);
        J5.h_2 unit = J5.h_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final N5.d_2 l(N5.d_2 continuation, Object obj) {
        return new ThemeRefreshCoroutine(controller, themes, refreshLayout, continuation);
    }

    @Override
    public final Object n(Object obj) {
        // A failed result is rethrown before any UI is touched.
        AppContextHolder.throwOnFailure(obj);
        this.controller.themeAdapter.setItems(K5.f.E((Iterable) this.themes));
        ((SwipeRefreshLayout) this.refreshLayout.swipeRefresh).setRefreshing(false);
        // Casts the controller's context, so the controller's kind must not be 2.
        Toast.makeText((Context) this.controller.context, 2131886268, 0).show();
        return J5.h_2.a;
    }
}
