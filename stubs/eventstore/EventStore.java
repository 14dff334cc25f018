// Stands in for transport-runtime's SQLiteEventStore (events, their metadata and drop counts in SQLite).
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.DropReason;
import transport.EventContext;
import transport.EventRecord;

/**
 * Keeps the backend name, priority and extras as columns of each event row, unlike
 * SQLiteEventStore, which stores them once per transport context in a separate table that events
 * refer to.
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    public final Config config;

    public EventStore(Context context, String name, Config config) {
        // Fixed at schema version 1 with no upgrade steps, unlike SQLiteEventStore, which migrates
        // through several schema versions.
        super(context, name, null, 1);
        this.config = config;
    }

    /** Foreign keys on, so deleting an event deletes its metadata too. */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " extras TEXT, transport_name TEXT NOT NULL, payload BLOB NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Stores an event and its metadata; returns its row id. */
    public long persist(EventContext context, EventRecord event) {
        // Always inserts, unlike SQLiteEventStore, which skips the event and counts it as dropped
        // once the store has reached its size limit.
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority.ordinal());
            values.put("extras", context.extras);
            values.put("transport_name", event.transportName);
            values.put("payload", event.payload);
            values.put("timestamp_ms", event.timestampMs);
            long id = db.insertOrThrow("events", null, values);
            for (Map.Entry<String, String> m : event.metadata.entrySet()) {
                ContentValues row = new ContentValues();
                row.put("event_id", id);
                row.put("name", m.getKey());
                row.put("value", m.getValue());
                db.insertOrThrow("event_metadata", null, row);
            }
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the context's backend, extras and priority, oldest first, without metadata. */
    public ArrayList loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        String selection = "backend_name = ? AND priority = ? AND " + (context.extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = context.extras == null
                ? new String[]{context.backendName, String.valueOf(context.priority.ordinal())}
                : new String[]{context.backendName, String.valueOf(context.priority.ordinal()), context.extras};
        // Reads no event_metadata rows, unlike SQLiteEventStore, which loads each event's metadata
        // with the batch.
        try (Cursor c = db.query("events", new String[]{"_id", "transport_name", "payload", "timestamp_ms"}, selection, args,
                null, null, "_id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                events.add(new PersistedEvent(c.getLong(0), context, new EventRecord(c.getString(1), c.getBlob(2), c.getLong(3), new HashMap<>())));
            }
        }
        return events;
    }

    /** "(1,2,3)" for the ids 1, 2 and 3. */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            sb.append(((Number) it.next()).longValue());
            if (it.hasNext()) sb.append(',');
        }
        return sb.append(')').toString();
    }

    /** Adds count to the events dropped for the log source and reason. */
    public void recordDrop(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                    new Object[]{logSource, reason.name()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.name()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
