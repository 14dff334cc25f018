/*
 * Handles the two outcomes of fetching the theme list for a MoreAppsBinding screen, and the
 * constructor used sets the kind. Kind 0 receives the list. An empty list shows a message and
 * stops the refresh indicator; otherwise it launches ThemeStoreCoroutine with the list, the
 * billing DAO, the controller and the binding. Kind 1 receives an Exception, logs it, stops the
 * refresh indicator and shows an error message.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import data.BillingDao;
import data.DatabaseProvider;
import app.databinding.MoreAppsBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ThemeListCallback extends Lambda implements Function1 {
    public final int kind;
    public final MoreAppsBinding refreshLayout;
    public final ThemeDialogController controller;

    /**
     * Binding-first argument order gives kind 1, the error handler.
     */
    public ThemeListCallback(MoreAppsBinding binding, ThemeDialogController themeDialogController) {
        super(1);
        this.kind = 1;
        this.refreshLayout = binding;
        this.controller = themeDialogController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ThemeDialogController controller = this.controller;
        MoreAppsBinding binding = this.refreshLayout;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "themes");
                if (list.isEmpty()) {
                    // The controller's context field is cast to Context, so the controller must
                    // not be kind 2.
                    Toast.makeText((Context) controller.context, 2131886269, 0).show();
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    BillingDao billingDao = DatabaseProvider.get().billingDao();
                    // A new IO-dispatcher scope is made on each call, so this work is not tied to
                    // the controller's job. The refresh indicator is not stopped on this path.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeStoreCoroutine(list, billingDao, this.controller, this.refreshLayout, null));
                }
                return unit;
            default:
                Exception exc = (Exception) obj;
                Intrinsics.checkNotNullParameter(exc, "it");
                // The exception's toString is appended, e.g. its class name and message.
                String str = "Error getting documents. " + exc;
                Intrinsics.checkNotNullParameter(str, "message");
                if (1 != 0) {
                    Log.e("SelectThemeDialog", str);
                }
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText((Context) controller.context, 2131886267, 0).show();
                return unit;
        }
    }

    /**
     * Controller-first argument order gives kind 0, the list handler; the two constructors differ
     * only in argument order.
     */
    public ThemeListCallback(ThemeDialogController themeDialogController, MoreAppsBinding binding) {
        super(1);
        this.kind = 0;
        this.controller = themeDialogController;
        this.refreshLayout = binding;
    }
}
