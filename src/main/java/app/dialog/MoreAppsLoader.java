/*
 * Reads every row of the theme table into LockedItem objects on Room's query executor, then gives
 * the list to the themes adapter on the main thread. invoke builds a fresh instance through create
 * and runs invokeSuspend. invokeSuspend only queues the read and returns Unit at once, so the
 * coroutine finishes before any row is read. The one shared object is controller, whose
 * themeAdapter receives the list.
 */
package app.dialog;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.home.data.LockedItem;
import aris.hacker.launcher.database.AppDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows the stored themes in the themes dialog; the table is read off the main thread. */
public final class MoreAppsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeDialogController controller;

    public MoreAppsLoader(ThemeDialogController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lambda is copied for the given continuation and started with Unit, the value its
        // first resumption expects.
        return ((MoreAppsLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MoreAppsLoader(controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result handed in is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        AppDatabase database = AppDatabase.getInstance();
        database.getQueryExecutor().execute(() -> {
            List<LockedItem> themes = new ArrayList<>();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM theme", 0);
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws when the json, type or preview column is
                    // missing.
                    themes.add(new LockedItem(cursor.getString(cursor.getColumnIndexOrThrow("json")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("type")), cursor.getString(cursor.getColumnIndexOrThrow("preview"))));
                }
            } finally {
                // Closing and releasing in finally returns the pooled query even when reading a
                // row throws.
                cursor.close();
                query.release();
            }
            // The list is built in full on the executor first, and only the finished list is
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> controller.themeAdapter.setItems(themes));
        });
        return Unit.INSTANCE;
    }
}
