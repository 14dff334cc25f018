package app.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dao.BillingDao;
import app.data.DatabaseProvider;
import app.databinding.MoreAppsBinding;

import aris.hacker.launcher.database.AppDatabase;

import java.util.List;

/**
 * Kind 0 handles a fetched theme list and kind 1 handles a fetch error. Constructor argument order
 * picks the kind: (binding, controller) gives 1, (controller, binding) gives 0.
 */
public final class ThemeListCallback extends W5.h_2 implements V5.l_2 {
    public final int kind;
    public final MoreAppsBinding refreshLayout;
    public final ThemeDialogController controller;

    public ThemeListCallback(MoreAppsBinding binding, ThemeDialogController themeDialogController) {
        super(1);
        this.kind = 1;
        this.refreshLayout = binding;
        this.controller = themeDialogController;
    }

    @Override // V5.l_2
    public final Object i(Object obj) {
        J5.h_2 unit = J5.h_2.a;
        ThemeDialogController controller = this.controller;
        MoreAppsBinding binding = this.refreshLayout;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                W5.g_2.e(list, "themes");
                // An empty list shows a toast and stops refreshing without any database work.
                if (list.isEmpty()) {
                    Toast.makeText((Context) controller.context, 2131886269, 0).show();
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                } else {
                    J5.f lazy = AppDatabase.factory;
                    BillingDao billingDao = DatabaseProvider.get().billingDao();
                    // Store work runs in its own scope on dispatcher E_2.b, separate from
                    // controller.job.
                    f6.w_2.l(f6.w_2.a(app.dispatch.E_2.b), null, new ThemeStoreCoroutine(list, billingDao, this.controller, this.refreshLayout, null), 3);
                }
                return unit;
            default:
                Exception exc = (Exception) obj;
                W5.g_2.e(exc, "it");
                String str = "Error getting documents. " + exc;
                W5.g_2.e(str, "message");
                if (1 != 0) {
                    Log.e("SelectThemeDialog", str);
                }
                ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                Toast.makeText((Context) controller.context, 2131886267, 0).show();
                return unit;
        }
    }

    public ThemeListCallback(ThemeDialogController themeDialogController, MoreAppsBinding binding) {
        super(1);
        this.kind = 0;
        this.controller = themeDialogController;
        this.refreshLayout = binding;
    }
}
