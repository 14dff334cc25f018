/*
 * Coroutine body that puts a fetched theme list into the controller's adapter, stops the
 * swipe-refresh indicator and shows a short toast. It has no suspension points, so invokeSuspend
 * runs from start to finish in a single step.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import app.databinding.MoreAppsBinding;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDialogController controller;
    public final List themes;
    public final MoreAppsBinding refreshLayout;

    public ThemeRefreshCoroutine(ThemeDialogController themeDialogController, List list, MoreAppsBinding binding, Continuation continuation) {
        super(2, continuation);
        this.controller = themeDialogController;
        this.themes = list;
        this.refreshLayout = binding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the given scope and continuation and runs it at once with
        // Unit, so the caller always gets Unit back.
        ThemeRefreshCoroutine coroutine = (ThemeRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own copy, holding the same controller, list and binding.
        return new ThemeRefreshCoroutine(controller, themes, refreshLayout, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here; a successful one is ignored.
        ResultKt.throwOnFailure(obj);
        // The adapter gets a copy of the list, so later changes to themes do not reach it.
        this.controller.themeAdapter.setItems(CollectionsKt.toList((Iterable) this.themes));
        this.refreshLayout.swipeRefresh.setRefreshing(false);
        // The context field is cast to Context, so the controller must not be kind 2.
        Toast.makeText((Context) this.controller.context, 2131886268, 0).show();
        return Unit.INSTANCE;
    }
}
