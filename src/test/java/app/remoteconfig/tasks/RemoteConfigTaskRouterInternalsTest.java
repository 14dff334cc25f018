/*
 * Runs the jobs that RemoteConfigTaskRouter performs for libraries, each chosen by the integer
 * passed with a target and an argument. Each job is started through the interface method it uses:
 * then, apply, execute, get or provide. The cases cover a config fetch against a local HttpServer
 * and the recording of its outcome, the realtime stream's retry and backoff counters, and an
 * SQLite event store's batches and drop counts. They also cover LRU collection and an acknowledged
 * write in a local document store, components, a client call and the review flow. The static
 * RemoteConfigClient.baseUrl is replaced by serve and restored by stopServer.
 */
package app.remoteconfig.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.ResultReceiver;
import app.home.data.HomeRepository;
import app.home.data.SelectableItemDao;
import collections.DocumentVersionMap;
import com.google.android.gms.internal.ads.ai;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.protobuf.k_2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import components.ComponentDefinition;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import gc.LruDelegate;
import gcconfig.GcParams;
import h3.n_2;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import local.GarbageCollector;
import local.LocalStore;
import model.DocKey;
import model.DocumentRecord;
import model.FieldPathRef;
import model.Version;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import platform.VersionInfo;
import priorities.Priority;
import protovalue.MapValueMessage;
import protovalue.ValueMessage;
import remoteconfig.ConfigStore;
import remoteconfig.FetchConnection;
import remoteconfig.RemoteConfigClient;
import review.ReviewDetailsImpl;
import scheduling.Uploader;
import storage.ClientCall;
import storage.FolderDao;
import storage.FolderQueryImpl;
import storage.RequestDescriptor;
import tasks.Task;
import transform.FieldTransformEntry;
import transform.ServerTimestampOp;
import transport.EventContext;
import transport.EventRecord;

/** The library-internal jobs of the merged router, each on an input of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTaskRouterInternalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences back the client's ConfigStore, so the assertions read what the router
     * jobs write there.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("remote_config", 0);
    private final RemoteConfigClient client = new RemoteConfigClient(new ConfigStore(preferences));
    /**
     * Captured before any test changes the static URL, so stopServer can put it back for later
     * tests.
     */
    private final String defaultUrl = RemoteConfigClient.baseUrl;
    private HttpServer server;
    /**
     * Read on every realtime request; the stream test switches it to 403 between calls.
     */
    private int realtimeStatus = 200;
    private String fetchHeader;

    /**
     * The declared length is the UTF-8 byte count; closing the body stream ends the exchange.
     */
    private void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The config server, on this machine. */
    private void serve() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/remoteconfig/fetch", exchange -> {
            fetchHeader = exchange.getRequestHeaders().getFirst("X-Client");
            reply(exchange, 200, "{\"showTermsOfUsage\":\"false\"}");
        });
        server.createContext("/remoteconfig/realtime", exchange -> reply(exchange, realtimeStatus,
                realtimeStatus == 200 ? "{\"latestTemplateVersionNumber\":3}\n" : "{\"error\":{\"message\":\"no access\"}}"));
        server.start();
        RemoteConfigClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/remoteconfig";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        RemoteConfigClient.baseUrl = defaultUrl;
    }

    private static n_2 failed(Exception e) {
        n_2 task = new n_2();
        task.setException(e);
        return task;
    }

    @Test
    public void fetchIsMadeWithTheHeadersAndItsOutcomeIsRecorded() throws Exception {
        serve();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Client", "launcher");
        // Mode 3 with the header map sends the fetch; the returned Task holds the parsed JSON
        // body, and the server saw the X-Client header.
        Task fetched = (Task) new RemoteConfigTaskRouter(client, 3, headers).then(com.bumptech.glide.d_2.j(null));
        assertEquals("false", ((JSONObject) fetched.getResult()).getString("showTermsOfUsage"));
        assertEquals("launcher", fetchHeader);

        // Mode 2 records each outcome it is handed, with 5000 ms as the fetch time.
        RemoteConfigTaskRouter record = new RemoteConfigTaskRouter(client, 2, new Date(5000));
        // A success is passed on unchanged and recorded as status -1; a throttled fetch becomes 2
        // and an IOException becomes 1.
        assertSame(fetched, record.then(fetched));
        assertEquals(-1, preferences.getInt("last_fetch_status", 0));
        assertEquals(5000, preferences.getLong("last_fetch_time_in_millis", 0));
        record.then(failed(new FirebaseRemoteConfigFetchThrottledException("wait", 0)));
        assertEquals(2, preferences.getInt("last_fetch_status", 0));
        record.then(failed(new IOException("down")));
        assertEquals(1, preferences.getInt("last_fetch_status", 0));
    }

    @Test
    public void realtimeStreamResetsBackoffOnSuccessReportsForbiddenAndBacksOffOnFailure() throws Exception {
        serve();
        // Built on the same client, so the backoff counts it changes are the ones in
        // client.configStore.
        FetchConnection stream = new FetchConnection(client);
        Exception[] reported = {null};
        stream.errorListener = e -> reported[0] = e;
        // Three failures and a backoff end are set, so the success below has both to reset.
        client.configStore.setBackoff(3, new Date(0));
        stream.retriesRemaining = 2;
        new RemoteConfigTaskRouter(stream, 4, stream.openConnection()).then(null);
        assertEquals(0, client.configStore.getNumFailed());
        assertEquals(ConfigStore.NO_BACKOFF_TIME, client.configStore.getBackoffEnd());
        assertEquals(3, stream.templateVersion); // the announced template was fetched
        assertNotNull(preferences.getString("fetched_config", null));
        assertEquals(7, stream.retriesRemaining); // reset to 8, then the stream is reopened
        assertFalse(stream.inProgress);

        realtimeStatus = 403;
        // A 403 goes to errorListener as a FirebaseRemoteConfigServerException carrying the status
        // and the server's message, and it uses no retry: the count is still 7.
        new RemoteConfigTaskRouter(stream, 4, stream.openConnection()).then(null);
        assertEquals(403, ((FirebaseRemoteConfigServerException) reported[0]).httpStatusCode);
        assertEquals("no access", reported[0].getMessage());
        assertEquals(7, stream.retriesRemaining);

        long before = System.currentTimeMillis();
        // A failed connection counts one failure, pushes the backoff end at least a minute past
        // now, and uses one retry, 7 to 6.
        new RemoteConfigTaskRouter(stream, 4, failed(new IOException("refused"))).then(null);
        assertEquals(1, client.configStore.getNumFailed());
        assertTrue(client.configStore.getBackoffEnd().getTime() >= before + 60_000);
        assertEquals(6, stream.retriesRemaining);
    }

    /**
     * Builds an event for log source "crash" with a one-byte payload; metadata arrives as key,
     * value pairs, so event(1, "app", "launcher") carries {app=launcher}.
     */
    private static EventRecord event(long time, String... metadata) {
        Map<String, String> pairs = new HashMap<>();
        for (int i = 0; i < metadata.length; i += 2) pairs.put(metadata[i], metadata[i + 1]);
        return new EventRecord("crash", new byte[]{1}, time, pairs);
    }

    @Test
    public void eventBatchLoadsOwnPriorityFirstWithMetadataThenDeletesAndCountsDrops() {
        EventStore store = new EventStore(context, "events.db", new EventStore.Config(3));
        EventContext high = new EventContext("cct", null, Priority.HIGHEST), normal = high.withPriority(Priority.DEFAULT);
        long first = store.persist(normal, event(1, "app", "launcher"));
        long urgent = store.persist(high, event(2));
        long second = store.persist(normal, event(3));
        store.persist(normal, event(4));

        // Mode 10 with the HIGHEST context reads a batch from the database: urgent comes first
        // though it was stored second, then first and second in stored order; the fourth event is
        // not in it.
        List<?> batch = (List<?>) new RemoteConfigTaskRouter(store, 10, high).apply(store.getDatabase());
        List<Long> ids = new ArrayList<>();
        for (Object e : batch) ids.add(((PersistedEvent) e).id);
        assertEquals(Arrays.asList(urgent, first, second), ids);
        assertEquals(Collections.singletonMap("app", "launcher"), ((PersistedEvent) batch.get(1)).event.metadata);

        Uploader uploader = new Uploader(store);
        // Mode 8 deletes the listed ids: the empty list removes nothing, and the second call
        // removes two of the four events, leaving 2.
        new RemoteConfigTaskRouter(uploader, 8, Collections.emptyList()).execute();
        new RemoteConfigTaskRouter(uploader, 8, Arrays.asList(first, urgent)).execute();
        assertEquals(2, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "event_metadata")); // went with its event
        // Mode 9 adds the given drop count per log source; two runs of 2 make 4, so the counts add
        // up rather than replace each other.
        RemoteConfigTaskRouter drops = new RemoteConfigTaskRouter(uploader, 9, Collections.singletonMap("crash", 2));
        drops.execute();
        drops.execute();
        assertEquals(4, DatabaseUtils.longForQuery(store.getDatabase(),
                "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'crash' AND reason = 'INVALID_PAYLOD'", null));
        store.close();
    }

    private static ValueMessage text(String s) {
        ValueMessage value = (ValueMessage) ValueMessage.newBuilder().b();
        ValueMessage.setStringValue(value, s);
        return value;
    }

    private static MapValueMessage fields(String name, ValueMessage value) {
        return (MapValueMessage) MapValueMessage.newBuilder().putField(value, name).b();
    }

    @Test
    public void garbageCollectionRemovesTheLeastRecentlyUsedAndAnAckedWriteReachesTheDocument() {
        LocalStore local = new LocalStore();
        LruDelegate lru = new LruDelegate();
        // Twenty targets and the two orphaned documents below, each given 10, make up the 220
        // bytes checked further on.
        for (int i = 1; i <= 20; i++) lru.addTarget(new LruDelegate.Target(i, i, 10));
        lru.addOrphanedDocument(new DocKey("notes/old"), 2, 10);
        lru.addOrphanedDocument(new DocKey("notes/new"), 50, 10);
        local.activeTargets.put(2, "listened to");
        new RemoteConfigTaskRouter(local, 15, new GarbageCollector(new GcParams(-1), lru)).get();
        new RemoteConfigTaskRouter(local, 15, new GarbageCollector(new GcParams(1000), lru)).get();
        assertEquals(220, lru.getByteSize()); // disabled, then below the threshold
        // 10 % of 22 sequence numbers: the two oldest, 1 and 2, bound the removal.
        assertNotNull(new RemoteConfigTaskRouter(local, 15, new GarbageCollector(new GcParams(100), lru)).get());
        // A threshold of 100 is below the 220 bytes, so this pass collects: target 1 and the
        // orphaned document at sequence 2 are gone.
        assertFalse(lru.hasTarget(1) || lru.hasOrphanedDocument(new DocKey("notes/old")));
        // Target 2 stays because the store lists it as active; target 3 and the document at 50 lie
        // past the bound.
        assertTrue(lru.hasTarget(2) && lru.hasTarget(3) && lru.hasOrphanedDocument(new DocKey("notes/new")));

        DocKey key = new DocKey("notes/n1");
        local.remoteDocuments.add(new DocumentRecord(key, new Version(1, 0), DocumentRecord.FOUND, fields("title", text("old"))), new Version(1, 0));
        // The pending write sets the title to "new" and asks for a server timestamp in "saved".
        Mutation write = new Mutation(key, fields("title", text("new")),
                Collections.singletonList(new FieldTransformEntry(FieldPathRef.EMPTY.append("saved"), ServerTimestampOp.INSTANCE)));
        MutationBatch batch = new MutationBatch(7, Collections.singletonList(write));
        local.mutationQueue.add(batch);
        local.overlayCache.saveOverlay(key, 7, write);
        // An empty SelectableItemDao subclass used only for its write-result fields: the batch, a
        // stream token, one MutationResult at version 5, and the versions.
        SelectableItemDao result = new SelectableItemDao() {
        };
        result.batch = batch;
        result.streamToken = new k_2(new byte[]{9});
        result.results = Collections.singletonList(new MutationResult(new Version(5, 0), Collections.singletonList(text("server time"))));
        result.docVersions = new DocumentVersionMap().put(key, new Version(5, 0));
        result.commitVersion = new Version(5, 0);

        // Mode 16 applies the acknowledged result and returns the changed documents by key: the
        // document takes version 5, the new title, and the server's value for the timestamp.
        DocumentRecord document = ((Map<?, DocumentRecord>) new RemoteConfigTaskRouter(local, 16, result).get()).get(key);
        assertEquals(new Version(5, 0), document.version);
        assertEquals(text("new"), document.data.fields.get("title"));
        assertEquals(text("server time"), document.data.fields.get("saved"));
        assertEquals(7, local.mutationQueue.lastAcknowledgedBatchId);
        assertNull(local.overlayCache.get(key));
        assertEquals(new Version(5, 0), local.remoteDocuments.readTime(key));
    }

    @Test
    public void componentsAreBuiltFromTheContainer() {
        SelectableItemDao container = new SelectableItemDao() {
            @Override public Object lookup(Class type) {
                return type == Context.class ? context : null;
            }
        };
        // Mode 1 joins the name and the value that the extractor takes from the looked-up Context
        // with a slash.
        VersionInfo version = (VersionInfo) new RemoteConfigTaskRouter("app-package", 1, (VersionExtractor) Context::getPackageName).provide(container);
        assertEquals("app-package/" + context.getPackageName(), version.toString());
        ComponentDefinition definition = new ComponentDefinition(c -> "component with " + c.lookup(Context.class).getClass().getSimpleName());
        // Mode 0 on a ComponentDefinition runs its factory against the container and returns what
        // it builds.
        assertEquals("component with " + context.getClass().getSimpleName(), new RemoteConfigTaskRouter("fire-component", 0, definition).provide(container));
    }

    @Test
    public void aClientCallIsCreatedOnTheReadyChannel() {
        HomeRepository provider = new HomeRepository(null, null, null, null, null, null, null);
        FolderDao options = new FolderDao(30_000, "firestore.local");
        provider.folderDao = options;
        FolderQueryImpl channel = new FolderQueryImpl() {
        };
        RequestDescriptor method = new RequestDescriptor("google.firestore.v1.Firestore/Listen");
        // Mode 0 on the repository, handed the channel, returns a Task whose ClientCall uses that
        // very channel, method and folderDao as its options.
        ClientCall call = (ClientCall) ((Task) new RemoteConfigTaskRouter(provider, 0, method).then(com.bumptech.glide.d_2.j(channel))).getResult();
        assertSame(channel, call.channel);
        assertSame(method, call.method);
        assertSame(options, call.callOptions);
    }

    /**
     * Collects the RateUsUtil log lines that mark the end of a review flow.
     */
    private List<String> reviewEnds() {
        List<String> ends = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RateUsUtil")) {
            if (item.msg.startsWith("review flow finished")) ends.add(item.msg);
        }
        return ends;
    }

    @Test
    public void reviewFlowShowsTheDialogAndEndsWhenItReportsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ai().requestReviewFlow().addResultHandler(new RemoteConfigTaskRouter(new ai(), 0, activity));
        assertNull(shadowOf(activity).getNextStartedActivity()); // the no-op review shows nothing
        // The end is logged at once, with the activity's class name and true.
        assertEquals(Collections.singletonList("review flow finished for Activity: true"), reviewEnds());

        PendingIntent confirmation = PendingIntent.getActivity(context, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        n_2 request = new n_2();
        request.addResultHandler(new RemoteConfigTaskRouter(new ai(), 0, activity));
        // Given details with a confirmation intent, the handler starts
        // PlayCoreDialogWrapperActivity with that intent, window flags and a result receiver, and
        // the flow stays open until the receiver reports.
        request.setResult(new ReviewDetailsImpl(false, confirmation));
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        assertSame(confirmation, dialog.getParcelableExtra("confirmation_intent"));
        assertTrue(dialog.hasExtra("window_flags"));
        assertEquals(1, reviewEnds().size());
        ((ResultReceiver) dialog.getParcelableExtra("result_receiver")).send(0, null);
        // The flow's end is logged only after the main looper runs what the receiver's reply set
        // off.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reviewEnds().size());
    }
}
