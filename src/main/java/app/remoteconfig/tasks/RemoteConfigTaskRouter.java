/*
 * Routes many unrelated callbacks through one class: each instance captures a `kind` code and two
 * values, and each callback method casts those values to the types its branch expects. Some
 * methods switch on `kind` and others ignore it. The branches cover Remote Config fetch
 * bookkeeping and the real-time connection, loading event batches with their metadata, deleting
 * events and recording dropped events, dependency provision under a trace section, and local-store
 * garbage collection and write acknowledgement. They also cover the in-app review flow, refreshing
 * the theme list, and folder, search-item and card menu clicks. No state is shared between
 * instances beyond the captured values.
 */
package app.remoteconfig.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.HomeActivity;
import aris.hacker.launcher.ui.base.BaseDialog;

import com.google.android.gms.internal.ads.ai;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import actions.ActionRouter;
import adapter.ButtonAdapter;
import alert.CallbackRouter;
import app.card.BaseCard;
import collections.DocumentVersionMap;
import components.ComponentDefinition;
import components.TaskCallback;
import data.DocumentCache;
import app.home.data.HomeRepository;
import app.home.data.SelectableItemDao;
import app.dialog.CancelOnDismissListener;
import app.dialog.DismissClickListener;
import app.dialog.FindMoreDialog;
import app.dialog.InstantSearchClickListener;
import app.dialog.EditMode;
import app.dialog.LaunchClickListener;
import dialogs.LoadIconsTask;
import app.dialog.PluginWidgetRepository;
import app.dialog.ThemeDialogController;
import app.dialog.ThemeListCallback;
import app.databinding.MoreAppsBinding;
import app.home.data.LockedItem;
import events.Event;
import events.Listener;
import eventstore.EventMetadata;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.Supplier;
import functions.Action;
import gc.LruDelegate;
import gcconfig.GcParams;
import helpers.Support;
import home.DismissListener;
import app.home.FolderDeleteFinishTask;
import app.home.FolderShowTask;
import model.FolderItem;
import model.InstantSearchItem;
import local.GarbageCollector;
import local.GcResults;
import local.LocalDocuments;
import local.LocalStore;
import local.SequenceNumberBuffer;
import local.SequenceNumberCollector;
import logging.DropReason;
import menu.MenuItemClickHandler;
import model.DocKey;
import model.DocumentRecord;
import model.Version;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import platform.VersionInfo;
import priorities.Priority;
import query.DocumentQuery;
import remoteconfig.ConfigStore;
import remoteconfig.FetchConnection;
import remoteconfig.RemoteConfigClient;
import review.ReviewDetails;
import review.ReviewDetailsImpl;
import review.ReviewResultReceiver;
import scheduling.Uploader;
import storage.FolderDao;
import storage.FolderQuery;
import storage.FolderQueryImpl;
import storage.RequestDescriptor;
import sync.Consumer;
import tasks.Continuation;
import tasks.PendingTask;
import tasks.ResultHandler;
import tasks.Task;
import tasks.TaskSource;
import transport.EventBuilder;
import transport.EventContext;
import workers.Worker;

/**
 * One object implements many single-method interfaces. The caller picks the branch through `kind`
 * and must pass `primary` and `secondary` of the types that branch casts to; any other pairing
 * fails with a ClassCastException when the callback runs.
 */
public final class RemoteConfigTaskRouter implements Continuation, TaskCallback, Listener, ResultHandler, Consumer, Supplier, MenuItemClickHandler, Action, Worker, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector read by `apply`, `then`, `execute`, `provide`, `get` and `onMenuItemClick`;
     * `onEvent`, `onComplete` and `onRefresh` ignore it.
     */
    public final int kind;
    /**
     * First captured value; for example the RemoteConfigClient in kind 2, the EventStore in kind
     * 10, or the LocalStore in kind 15.
     */
    public final Object primary;
    /**
     * Second captured value; for example the fetch Date in kind 2, the EventContext in kind 10, or
     * the GarbageCollector in kind 15.
     */
    public final Object secondary;

    /**
     * Note the argument order is primary, kind, secondary, which differs from the field order.
     */
    public RemoteConfigTaskRouter(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Records the outcome of a Remote Config fetch in the client's ConfigStore and returns the
     * same task unchanged, so the chain continues with the original result. On success it stores
     * status -1 and the fetch time. On failure it sorts throttling apart from other errors.
     */
    private final Object handleFetchResult(Task task) {
        RemoteConfigClient client = (RemoteConfigClient) primary;
        Date fetchTime = (Date) secondary;
        // Calling getClass() on the cast value makes a null `primary` fail here with a
        // NullPointerException before any store is touched.
        client.getClass();
        if (task.isSuccessful()) {
            ConfigStore store = client.configStore;
            // Both preference writes are made under the store's lock so readers holding that lock
            // never see the status and time from different fetches.
            synchronized (store.lock) {
                store.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored fetch status untouched.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    client.configStore.markFetchThrottled();
                } else {
                    client.configStore.markFetchFailed();
                }
            }
        }
        return task;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 10 loads one batch of events plus their metadata from an open database. Every other
        // kind tests a document against a query.
        switch (this.kind) {
            case 10:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                EventStore eventStore = (EventStore) this.primary;
                // The batch size comes from the store's config. The first load uses the context's
                // own priority so those events fill the batch first.
                int batchSize = eventStore.config.loadBatchSize;
                EventContext eventContext = (EventContext) this.secondary;
                ArrayList events = eventStore.loadEvents(database, eventContext, batchSize);
                // Fill the remaining batch with events of the other priorities.
                for (Priority priority : Priority.values()) {
                    if (priority == eventContext.priority) {
                        continue;
                    }
                    // Example: with a batch size of 100 and 60 events already loaded, the next
                    // priority is asked for at most 40. Once the batch is full, the loop stops
                    // without querying the remaining priorities.
                    int remaining = eventStore.config.loadBatchSize - events.size();
                    if (remaining <= 0) {
                        break;
                    }
                    events.addAll(eventStore.loadEvents(database, eventContext.withPriority(priority), remaining));
                }
                HashMap metadataById = new HashMap();
                // Builds a SQL list of the loaded ids; for ids 4, 7 and 9 the selection is
                // "event_id IN (4,7,9)".
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    selection.append(((PersistedEvent) events.get(i)).id);
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                // One query fetches the metadata rows for the whole batch instead of one query per
                // event. The cursor is closed in the finally block even if reading a row throws.
                Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
                try {
                    Cursor cursor = cursorQuery;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadataById.get(Long.valueOf(eventId));
                        // Rows are grouped per event id. A HashSet drops an exact duplicate only
                        // if EventMetadata defines equality.
                        if (set == null) {
                            set = new HashSet();
                            metadataById.put(Long.valueOf(eventId), set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursorQuery.close();
                }
                // The second pass rebuilds only events that have metadata. Events without rows
                // keep their original object.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent persistedEvent = (PersistedEvent) listIterator.next();
                    if (metadataById.containsKey(Long.valueOf(persistedEvent.id))) {
                        EventBuilder builder = persistedEvent.event.toBuilder();
                        long eventId = persistedEvent.id;
                        Iterator metadataIterator = ((Set) metadataById.get(Long.valueOf(eventId))).iterator();
                        while (metadataIterator.hasNext()) {
                            EventMetadata metadata = (EventMetadata) metadataIterator.next();
                            builder.addMetadata(metadata.name, metadata.value);
                        }
                        // listIterator.set replaces the element in place, keeping the list order
                        // returned by the loads; the id and context are carried over and only the
                        // event payload changes.
                        listIterator.set(new PersistedEvent(eventId, persistedEvent.context, builder.build()));
                    }
                }
                return events;
            default:
                // A document passes if the query matches it, or if its key is in the captured set
                // even when the query does not match.
                DocumentRecord document = (DocumentRecord) obj;
                return ((DocumentQuery) this.primary).matches(document) || ((Set) this.secondary).contains(document.key);
        }
    }

    /**
     * Forwards each event to `primary` first and then to `secondary`. If the first listener
     * throws, the second is not called.
     */
    @Override
    public void onEvent(Event event) {
        ((Listener) this.primary).onEvent(event);
        ((Listener) this.secondary).onEvent(event);
    }

    /**
     * Continuation for several task chains. The captured values are read once up front, then the
     * branch is chosen by `kind`.
     */
    @Override
    public Object then(Task task) {
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (this.kind) {
            case 0:
                // Kind 0 takes the folder query produced by the previous task and runs it with the
                // captured request descriptor against the repository's folder DAO.
                HomeRepository repository = (HomeRepository) primaryValue;
                repository.getClass();
                FolderQuery query = (FolderQueryImpl) task.getResult();
                FolderDao folderDao = (FolderDao) repository.folderDao;
                return com.bumptech.glide.d_2.j(query.createCall((RequestDescriptor) secondaryValue, folderDao));
            // Kind 2 only updates the fetch bookkeeping, then passes the task through so later
            // steps still see the fetch result or failure.
            case 2:
                handleFetchResult(task);
                return task;
            // Kind 3 hands the finished task and the captured header map to the client's
            // fetchIfExpired, with 0L as the second argument.
            case 3:
                HashMap headers = (HashMap) ((Map) secondaryValue);
                return ((RemoteConfigClient) primaryValue).fetchIfExpired(task, 0L, headers);
            default:
                // Default branch: handles one attempt to open the real-time Remote Config
                // connection. Whatever the outcome, the finally block releases the connection,
                // clears the in-progress flag, and either reports an error or schedules the next
                // attempt.
                FetchConnection fetchConnection = (FetchConnection) primaryValue;
                Task connectionTask = (Task) secondaryValue;
                fetchConnection.getClass();
                HttpURLConnection httpURLConnection = null;
                Integer responseCode = null;
                try {
                    // A failed connection task is turned into an IOException, so it takes the same
                    // catch path as a network error and `responseCode` stays null.
                    if (!connectionTask.isSuccessful()) {
                        Exception cause = connectionTask.getException();
                        throw new IOException(cause);
                    }
                    fetchConnection.setInProgress(true);
                    httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = httpURLConnection.getResponseCode();
                    // Only HTTP 200 starts listening for updates. Any other code is left for the
                    // finally block to classify.
                    if (responseCode == 200) {
                        synchronized (fetchConnection) {
                            // A successful connection resets the retry budget to 8 and clears the
                            // stored backoff. The reset is done under the connection's own
                            // monitor.
                            fetchConnection.retriesRemaining = 8;
                        }
                        fetchConnection.metadataStore.setBackoff(0, ConfigStore.NO_BACKOFF_TIME);
                        // The auto-fetch listener is created on this connection and started here.
                        // The finally block runs only once `listen()` returns or throws.
                        fetchConnection.createAutoFetch(httpURLConnection).listen();
                    }
                } catch (IOException e) {
                    // Network failures are logged and swallowed; the retry decision happens in the
                    // finally block.
                    Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                } finally {
                    // Release the connection and either report the error or schedule a retry.
                    FetchConnection.closeConnection(httpURLConnection);
                    fetchConnection.setInProgress(false);
                    // A null code (no response) counts as a failure just like a status that
                    // isRetryableStatus accepts; failures are timestamped with the current time
                    // for backoff.
                    boolean connectionFailed = responseCode == null || FetchConnection.isRetryableStatus(responseCode);
                    if (connectionFailed) {
                        fetchConnection.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        fetchConnection.recordFailedConnection(new Date(currentTimeMillis));
                    }
                    // A non-retryable, non-200 status becomes a reported server exception and no
                    // retry is scheduled. Example: a 403 that isRetryableStatus does not accept
                    // uses the server's error-stream text as the message. Both failures and a 200
                    // whose listener has returned fall to scheduleRetry.
                    if (!connectionFailed && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if (responseCode == 403) {
                            message = FetchConnection.readErrorMessage(httpURLConnection.getErrorStream());
                        }
                        fetchConnection.reportError(new FirebaseRemoteConfigServerException(responseCode, 0, message));
                    } else {
                        fetchConnection.scheduleRetry();
                    }
                }
                // The continuation always completes with a null result; the outcome is reported
                // only through the connection's side effects.
                return com.bumptech.glide.d_2.j(null);
        }
    }

    /**
     * Runs a unit of work for the Uploader and always returns null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 8:
                EventStore eventStore = (EventStore) ((Uploader) this.primary).eventStore;
                eventStore.getClass();
                Iterable eventIds = (Iterable) this.secondary;
                // Kind 8 deletes the given event ids in one statement. When the iterable is empty,
                // no statement is compiled at all.
                if (eventIds.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)).execute();
                }
                break;
            default:
                Uploader uploader = (Uploader) this.primary;
                uploader.getClass();
                // Default branch: each map entry is an event name mapped to an Integer count. Each
                // entry records one drop with reason INVALID_PAYLOD through the uploader's metrics
                // counter.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String name = (String) entry.getKey();
                    EventStore metricsCounter = (EventStore) uploader.metricsCounter;
                    metricsCounter.recordDrop(count, reason, name);
                }
                break;
        }
        return null;
    }

    /**
     * Supplies a value from a component container.
     */
    @Override
    public Object provide(SelectableItemDao container) {
        switch (this.kind) {
            case 1:
                Context context = (Context) container.lookup(Context.class);
                // Kind 1 builds a VersionInfo from the captured name and the version string that
                // the captured VersionExtractor reads from the container's Context.
                String version = ((VersionExtractor) this.secondary).extract(context);
                return new VersionInfo((String) this.primary, version);
            default:
                String sectionName = (String) this.primary;
                ComponentDefinition definition = (ComponentDefinition) this.secondary;
                try {
                    // Default branch: the factory call runs inside a trace section named by
                    // `primary`. The finally block ends the section even if the factory throws,
                    // which keeps begin and end calls paired on this thread.
                    Trace.beginSection(sectionName);
                    return definition.factory.provide(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Kind 15 runs one LRU garbage-collection pass over the local store. The default branch
     * applies an acknowledged write batch to the local store.
     */
    @Override
    public Object get() {
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (this.kind) {
            case 15:
                SparseArray activeTargets = ((LocalStore) primaryValue).activeTargets;
                GarbageCollector collector = (GarbageCollector) secondaryValue;
                GcParams params = collector.params;
                long threshold = params.minBytesThreshold;
                long upperBound = -1L;
                GcResults results;
                // A threshold of -1 disables collection entirely; the result is a fresh GcResults
                // and nothing is counted or removed.
                if (threshold == -1L) {
                    com.bumptech.glide.e_2.i(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                    results = new GcResults();
                } else {
                    LruDelegate delegate = collector.delegate;
                    long cacheSize = delegate.getByteSize();
                    long minimumSize = params.minBytesThreshold;
                    // Example: with a 100 MB threshold and a 40 MB cache, the pass is logged as
                    // skipped and nothing is removed.
                    if (cacheSize < minimumSize) {
                        com.bumptech.glide.e_2.i(1, "LruGarbageCollector",
                                new StringBuilder("Garbage collection skipped; Cache size ").append(cacheSize).append(" is lower than threshold ")
                                        .append(minimumSize).toString());
                        results = new GcResults();
                    } else {
                        long startTime = System.currentTimeMillis();
                        // Collect 10% of the sequence numbers, capped at 1000.
                        int count = (int) (10 / 100.0F * delegate.getSequenceNumberCount());
                        // Example: 25,000 sequence numbers give 2,500 and are capped to 1,000. 15
                        // give 1.5, truncated to 1. Fewer than 10 give 0.
                        if (count > 1000) {
                            com.bumptech.glide.e_2.i(1, "LruGarbageCollector",
                                    String.format(Locale.ROOT, "%2$s%1$d", count,
                                            "Capping sequence numbers to collect down to the maximum of 1000 from "));
                            count = 1000;
                        }
                        long countedTime = System.currentTimeMillis();
                        // With a count of 0 the buffer is never built and the upper bound stays
                        // -1, which is then passed to both removal calls.
                        if (count != 0) {
                            SequenceNumberBuffer buffer = new SequenceNumberBuffer();
                            buffer.maxElements = count;
                            buffer.queue = new PriorityQueue<>(count, SequenceNumberBuffer.COMPARATOR);
                            delegate.forEachTarget(new SequenceNumberCollector(buffer, 0));
                            delegate.forEachOrphanedDocument(new SequenceNumberCollector(buffer, 1));
                            // Targets and orphaned documents feed one bounded buffer of `count`
                            // elements. The head of its priority queue under
                            // SequenceNumberBuffer.COMPARATOR becomes the removal bound.
                            upperBound = (Long) ((PriorityQueue) buffer.queue).peek();
                        }
                        long sequenceTime = System.currentTimeMillis();
                        // Targets are removed before orphaned documents, and the store's active
                        // targets are passed along with the bound. Timestamps taken between the
                        // steps give each step's duration for the log.
                        int removedTargets = delegate.removeTargets(upperBound, activeTargets);
                        long targetsTime = System.currentTimeMillis();
                        int removedDocuments = delegate.removeOrphanedDocuments(upperBound);
                        long endTime = System.currentTimeMillis();
                        StringBuilder builder = Support.newBuilder("LRU Garbage Collection:\n\tCounted targets in "
                                + (countedTime - startTime) + "ms\n");
                        com.bumptech.glide.e_2.i(1, "LruGarbageCollector",
                                Support.newBuilder(Support.newBuilder(Support.newBuilder(builder.append("\tDetermined least recently used " + count
                                        + " sequence numbers in " + (sequenceTime - countedTime) + "ms\n")
                                        .toString())
                                        .append("\tRemoved " + removedTargets + " targets in "
                                        + (targetsTime - sequenceTime) + "ms\n").toString())
                                        .append("\tRemoved " + removedDocuments + " documents in "
                                        + (endTime - targetsTime) + "ms\n").toString())
                                        .append("Total Duration: " + (endTime - startTime) + "ms")
                                        .toString());
                        results = new GcResults();
                    }
                }
                return results;
            default:
                // Default branch: `secondary` carries the batch, stream token, per-mutation
                // results, per-document versions and commit version of an acknowledged write.
                LocalStore localStore = (LocalStore) primaryValue;
                localStore.getClass();
                SelectableItemDao batchResult = (SelectableItemDao) secondaryValue;
                MutationBatch batch = (MutationBatch) batchResult.batch;
                // The batch is acknowledged in the mutation queue first, with the stream token,
                // before any remote document changes.
                localStore.mutationQueue.acknowledgeBatch(batch, (com.google.protobuf.k_2) batchResult.streamToken);
                MutationBatch writtenBatch = (MutationBatch) batchResult.batch;
                Iterator keys = writtenBatch.keys().iterator();
                // Each loop pass either handles one key of the batch or, once the keys run out,
                // finishes the batch and returns.
                while (true) {
                    boolean hasNext = keys.hasNext();
                    List mutations = writtenBatch.mutations;
                    List mutationResults = (List) batchResult.results;
                    // Cleanup after all keys are applied: the batch leaves the queue and its
                    // overlays are dropped by batch id. Overlays are then recomputed only for
                    // documents whose result carried transform results.
                    if (!hasNext) {
                        localStore.mutationQueue.removeBatch(writtenBatch);
                        localStore.mutationQueue.performConsistencyCheck();
                        localStore.overlayCache.removeOverlays(writtenBatch.batchId);
                        LocalDocuments localDocuments = localStore.localDocuments;
                        HashSet changedKeys = new HashSet();
                        // Results are matched to mutations by index, so `results` must line up one
                        // to one with `mutations`.
                        for (int i = 0; i < mutationResults.size(); i++) {
                            if (!((MutationResult) mutationResults.get(i)).transformResults.isEmpty()) {
                                changedKeys.add(((Mutation) mutations.get(i)).key);
                            }
                        }
                        localDocuments.recalculateOverlays(localDocuments.documentCache.getAll(changedKeys));
                        return localStore.localDocuments.getDocuments(batch.keys());
                    }
                    DocKey key = (DocKey) keys.next();
                    DocumentCache remoteDocuments = localStore.remoteDocuments;
                    DocumentRecord document = remoteDocuments.find(key);
                    Version version = (Version) ((DocumentVersionMap) batchResult.docVersions).get(key);
                    com.bumptech.glide.d_2.l(version != null, "docVersions should contain every doc in the write.");
                    // Results are applied only when the cached document's version is older than
                    // the acknowledged one. A newer or equal cached copy is left as is.
                    if (document.version.compareWith(version) < 0) {
                        int size = mutations.size();
                        // The lengths of mutations and results are compared here, with both counts
                        // in the message. Every mutation whose key equals this document's key has
                        // its result applied, in batch order.
                        com.bumptech.glide.d_2.l(mutationResults.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, mutationResults.size());
                        for (int i = 0; i < size; i++) {
                            Mutation mutation = (Mutation) mutations.get(i);
                            if (mutation.key.equals(document.key)) {
                                mutation.applyResult(document, (MutationResult) mutationResults.get(i));
                            }
                        }
                        // A document whose type compares as the same as 1 under Support.isSame is
                        // not written back to the remote cache. All others are stored with the
                        // batch's commit version.
                        if (!Support.isSame(document.documentType, 1)) {
                            remoteDocuments.add(document, (Version) batchResult.commitVersion);
                        }
                    }
                }
        }
    }

    /**
     * Handles the result of the review-info request: on failure it opens the app's store page,
     * otherwise it launches the review flow. `kind` is ignored.
     */
    @Override
    public void onComplete(Task task) {
        ai reviewManager = (ai) this.primary;
        Activity activity = (Activity) this.secondary;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "task");
        String message = "rate us task: " + task.isSuccessful();
        Intrinsics.checkNotNullParameter(message, "message");
        if (1 != 0) {
            Log.d("RateUsUtil", message);
        }
        // Without review info, the fallback is an ACTION_VIEW intent for the store listing built
        // from the package name. Any exception from startActivity, such as no handler being
        // available, is printed and the method returns.
        if (!task.isSuccessful()) {
            String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        ReviewDetailsImpl reviewInfo = (ReviewDetailsImpl) ((ReviewDetails) task.getResult());
        // A no-op review needs no UI. The completion router is attached to a task that is built
        // without starting any activity.
        if (reviewInfo.isNoOp) {
            PendingTask completedFlow = com.bumptech.glide.d_2.j(null);
            Intrinsics.checkNotNullExpressionValue(completedFlow, "reviewManager.launchRevi\u2026low(activity, reviewInfo)");
            completedFlow.addResultHandler(new TaskCompletionRouter(12, activity));
            return;
        }
        // Starts the wrapper activity with the review's pending intent. The activity mirrors the
        // caller's current system UI visibility flags.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        TaskSource taskSource = new TaskSource();
        Handler handler = (Handler) reviewManager.d;
        // The TaskSource is handed to ReviewResultReceiver together with the captured value's
        // Handler. Its task is the one the completion router waits on below.
        intent.putExtra("result_receiver", new ReviewResultReceiver(handler, taskSource));
        activity.startActivity(intent);
        PendingTask reviewFlow = taskSource.task;
        Intrinsics.checkNotNullExpressionValue(reviewFlow, "reviewManager.launchRevi\u2026low(activity, reviewInfo)");
        // Both review paths end with the same TaskCompletionRouter(12, activity) handler.
        reviewFlow.addResultHandler(new TaskCompletionRouter(12, activity));
    }

    /**
     * Kind 13: pull-to-refresh of the themes dialog. Fetches the "themes" documents (fields json,
     * type, preview) from the document store; ThemeListCallback stores and shows them, or reports
     * the error. Results are handed over on the main thread.
     */
    @Override
    public void onRefresh() {
        ThemeDialogController controller = (ThemeDialogController) this.primary;
        MoreAppsBinding binding = (MoreAppsBinding) this.secondary;
        // The store callback is posted to the main Looper, so that ThemeListCallback touches the
        // dialog's views only on the UI thread.
        FirebaseFirestore.getInstance().collection("themes").get().addResultHandler(task -> new Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (!task.isSuccessful()) {
                new ThemeListCallback(binding, controller).invoke(task.getException());
                return;
            }
            List<LockedItem> themes = new ArrayList<>();
            for (Object document : (List) task.getResult()) {
                Map fields = (Map) document;
                // Each result element is read as a Map. A missing "type" field fails when unboxed
                // from Number to int, with a NullPointerException.
                themes.add(new LockedItem((String) fields.get("json"), ((Number) fields.get("type")).intValue(), (String) fields.get("preview")));
            }
            new ThemeListCallback(controller, binding).invoke(themes);
        }));
    }

    /**
     * Handles popup menu clicks for a folder (kind 11), an instant-search item (kind 12) or, by
     * default, a card. The result tells the menu whether the click was consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (this.kind) {
            case 11:
                HomeActivity homeActivity = (HomeActivity) primaryValue;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                FolderItem folder = (FolderItem) secondaryValue;
                Intrinsics.checkNotNullParameter(folder, "$folder");
                // Each folder option is dispatched by menu item id; an unknown id returns false.
                switch (menuItem.getItemId()) {
                    case R.id.open_with /* 2131362311 */:
                        new FolderShowTask(homeActivity, folder).launchIn(homeActivity);
                        handled = true;
                        break;
                    case R.id.select_icon /* 2131362306 */:
                        ThemeDialogController iconsDialogController = new ThemeDialogController(homeActivity, 2);
                        iconsDialogController.job = JobKt.Job(null);
                        BaseDialog baseDialog = new BaseDialog(homeActivity);
                        View viewInflate = LayoutInflater.from(homeActivity).inflate(R.layout.dialog_select_custom_icon, null, false);
                        // Binding is checked view by view. `missingId` is updated before each
                        // lookup, so a null result leaves it naming the view that was not found.
                        int missingId = R.id.action_ok;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.action_ok);
                        if (textView != null) {
                            missingId = R.id.close;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.close);
                            if (appCompatImageView != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.title;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.title);
                                    if (appCompatTextView != null) {
                                        missingId = R.id.title_layout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.title_layout);
                                        if (relativeLayout != null) {
                                            // All five views exist, so the dialog is shown and
                                            // wired. Touching outside the dialog cancels it.
                                            baseDialog.setContentView((LinearLayout) viewInflate);
                                            baseDialog.setCanceledOnTouchOutside(true);
                                            baseDialog.show();
                                            appCompatImageView.setOnClickListener(new DismissClickListener(baseDialog, 0));
                                            // Vertical list (orientation 1) that is not reversed,
                                            // backed by the controller's adapter. Item clicks go
                                            // to CallbackRouter kind 5.
                                            recyclerView.setLayoutManager(new LinearLayoutManager(homeActivity, 1, false));
                                            ButtonAdapter appsAdapter = iconsDialogController.themeAdapter;
                                            recyclerView.setAdapter(appsAdapter);
                                            CallbackRouter itemCallback = new CallbackRouter(5, iconsDialogController);
                                            appsAdapter.getClass();
                                            appsAdapter.listener = itemCallback;
                                            long folderId = folder.id;
                                            // The controller serves as the coroutine scope. Its
                                            // Job is set before this launch, and the load task
                                            // receives the folder id that the OK button also uses.
                                            BuildersKt.launch(iconsDialogController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIconsTask(iconsDialogController, folderId, null));
                                            textView.setOnClickListener(new LaunchClickListener(iconsDialogController, baseDialog, folderId));
                                            baseDialog.setOnDismissListener(new CancelOnDismissListener(0, iconsDialogController));
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a required view is missing. The thrown message
                        // includes that view's resource name.
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                    case R.id.delete /* 2131362309 */:
                        new FolderDeleteFinishTask(folder).launchIn(homeActivity);
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
                break;
            case 12:
                FindMoreDialog findMoreDialog = (FindMoreDialog) primaryValue;
                Intrinsics.checkNotNullParameter(findMoreDialog, "this$0");
                InstantSearchItem instantSearchItem = (InstantSearchItem) secondaryValue;
                Intrinsics.checkNotNullParameter(instantSearchItem, "$instantSearchItem");
                int itemId = menuItem.getItemId();
                // Edit opens the editor in EDIT mode with the item's value. Remove asks for
                // confirmation first, and any other id is not consumed.
                if (itemId == R.id.edit) {
                    findMoreDialog.showEditor(EditMode.EDIT, instantSearchItem.value);
                    handled = true;
                } else if (itemId != R.id.remove) {
                    handled = false;
                } else {
                    Context hostContext = findMoreDialog.getContext();
                    // Without a context no confirmation dialog is shown. The remove click is still
                    // reported as handled.
                    if (hostContext != null) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(hostContext);
                        alertBuilder.setMessage("Do you want to delete the item?");
                        InstantSearchClickListener deleteListener = new InstantSearchClickListener(findMoreDialog, instantSearchItem);
                        alertBuilder.setPositiveButton(android.R.string.ok, deleteListener);
                        DismissListener cancelListener = new DismissListener(2);
                        alertBuilder.setNegativeButton(android.R.string.cancel, cancelListener);
                        alertBuilder.create().show();
                    }
                    handled = true;
                }
                break;
            default:
                BaseCard card = (BaseCard) primaryValue;
                Intrinsics.checkNotNullParameter(card, "this$0");
                Intrinsics.checkNotNullParameter((View) secondaryValue, "$view");
                // Only the delete-widget item opens the plugin widget picker, with ActionRouter
                // kind 6 for the card.
                if (menuItem.getItemId() == R.id.delete_widget) {
                    Context context = card.appContext;
                    Intrinsics.checkNotNullParameter(context, "context");
                    new PluginWidgetRepository(context, 1).showPicker(new ActionRouter(6, card));
                }
                handled = false;
                break;
        }
        return handled;
    }
}
