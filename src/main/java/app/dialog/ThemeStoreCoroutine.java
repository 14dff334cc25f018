/*
 * Replaces the stored theme rows with a new list in one database transaction, then launches
 * ThemeRefreshCoroutine on the main dispatcher to show them. invokeSuspend clears the table
 * through billingDao.primaryStatement and inserts themes through billingDao.insertAdapter. It
 * marks the transaction successful only after both steps. The launch uses controller as its
 * CoroutineScope, so the refresh belongs to that scope.
 */
package app.dialog;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.databinding.MoreAppsBinding;
import data.BillingDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Stores a fetched theme list in place of the stored one (run on the IO dispatcher), then shows it
 * with ThemeRefreshCoroutine on the main dispatcher of the themes dialog.
 */
public final class ThemeStoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List themes;
    public final BillingDao billingDao;
    public final ThemeDialogController controller;
    public final MoreAppsBinding binding;

    public ThemeStoreCoroutine(List themes, BillingDao billingDao, ThemeDialogController controller, MoreAppsBinding binding, Continuation continuation) {
        super(2, continuation);
        this.themes = themes;
        this.billingDao = billingDao;
        this.controller = controller;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeStoreCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that carries the same four captured values.
        return new ThemeStoreCoroutine(themes, billingDao, controller, binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If the delete or the insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back. The old rows stay, and no refresh is launched because the
        // exception leaves the method.
        billingDao.database.beginTransaction();
        try {
            SupportSQLiteStatement clear = billingDao.primaryStatement.acquire();
            try {
                clear.executeUpdateDelete();
            } finally {
                // Releasing in finally returns the shared statement for reuse even when the delete
                // fails.
                billingDao.primaryStatement.release(clear);
            }
            billingDao.insertAdapter.insert((Iterable) themes);
            billingDao.database.setTransactionSuccessful();
        } finally {
            billingDao.database.endTransaction();
        }
        // The refresh is given the same in-memory list that was written, not a fresh read of the
        // table.
        BuildersKt.launch(controller, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ThemeRefreshCoroutine(controller, themes, binding, null));
        return Unit.INSTANCE;
    }
}
