/*
 * Runs as a coroutine body: invoke creates a fresh copy bound to the given continuation and runs
 * its body straight away. The body deletes, in one transaction, the rows whose name equals
 * item.value, and then reloads the dialog. Nothing in it suspends, so it finishes within a single
 * invokeSuspend call.
 */
package app.dialog;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import aris.hacker.launcher.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import model.InstantSearchItem;

/**
 * Deletes one instant-search entry (run on the IO dispatcher after the delete was confirmed), then
 * reloads the dialog's list.
 */
public final class InstantSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FindMoreDialog dialog;
    public final InstantSearchItem item;

    public InstantSearchTask(FindMoreDialog dialog, InstantSearchItem item, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstantSearchTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstantSearchTask(dialog, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        RoomDatabase database = (RoomDatabase) AppDatabase.getInstance().appDao().database;
        // The match is on name, so every row with that name is deleted.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM instant_search WHERE name = ?");
        statement.bindString(1, item.value);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns. If it throws,
            // endTransaction in the finally block rolls it back and the reload is skipped.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // load re-reads the table and publishes the results again, so the deleted entry leaves
        // both the list and the home search.
        dialog.load();
        return Unit.INSTANCE;
    }
}
