/*
 * Drives the delegate through its internal jobs. Each delegate is built with its own leading
 * number and a matching argument. The jobs are turning user maps into stored values with a field
 * mask and transforms, rejecting data that cannot be stored, JSON encoding, reading a cached
 * settings file, latching and awaiting tasks, forwarding menu callbacks, measuring and removing
 * views, sharing channel resources, and passing billing results back. The parser field serves both
 * user-data tests. It is bound to database p/db, which the reference checks compare against.
 * Robolectric's application context stands in for a device throughout.
 */
package app.delegate;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import activityresult.ActivityOutcome;
import api.DeleteSentinel;
import api.DocumentRef;
import api.ServerTimestampSentinel;
import channel.ChannelImpl;
import channel.SharedResourceKey;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.manager.s_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.w0_2;
import crashstore.CrashFileStore;
import inject.ValueProvider;
import java.io.File;
import java.io.FileWriter;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import jsonenc.JsonEncoderSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import layout.ItemLayoutParams;
import layout.LayoutManagerBase;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;
import menuwidget.ActionPresenter;
import model.DatabaseRef;
import model.DocKey;
import model.FieldPathRef;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import popup.PopupMenuHelper;
import protovalue.ArrayValueMessage;
import protovalue.MapValueMessage;
import protovalue.ValueMessage;
import rpc.CallStatus;
import tasks.TaskState;
import transform.FieldTransformEntry;
import userdata.ParseAccumulator;

/** The library-internal jobs of the merged delegate, each on an input of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeDelegateInternalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Bound to project p and database db. Stored references get this database's prefix, and a
     * reference from any other database is refused.
     */
    private final MultiTypeDelegate parser = new MultiTypeDelegate(1, new DatabaseRef("p", "db"));

    /**
     * Builds a one-segment path from the empty root, which is the form the mask and transform
     * checks compare with.
     */
    private static FieldPathRef path(String field) {
        return FieldPathRef.EMPTY.append(field);
    }

    /**
     * Fails unless the message has the expected kind, so each caller can cast the returned payload
     * without another type check.
     */
    private static Object value(ValueMessage message, int kind) {
        assertEquals(kind, message.kind);
        return message.value;
    }

    @Test
    public void userDataBecomesValuesWithFieldMaskAndTransforms() {
        Map<String, Object> data = new HashMap<>();
        data.put("name", "Ada");
        data.put("age", 36);
        // A null inside a list is kept as a null value rather than dropped. The check below reads
        // it at index 1.
        data.put("tags", Arrays.asList(1L, null));
        data.put("born", new Date(1234));
        data.put("ref", new DocumentRef(new FirebaseFirestore(new DatabaseRef("p", "db")), new DocKey("users/u1")));
        data.put("empty", new HashMap<>());
        data.put("gone", new DeleteSentinel());
        data.put("stamp", new ServerTimestampSentinel());
        // This accumulator collects the field mask and the transforms while parseFieldValue walks
        // the map, so it is read only after the parse.
        ParseAccumulator merge = new ParseAccumulator(2, 0);

        // parseFieldValue walks every entry from the empty root path, and the outer map comes back
        // as one MAP value whose fields are checked one by one.
        Map<String, ValueMessage> fields = ((MapValueMessage) value(parser.parseFieldValue(data, new s_2(12, merge, FieldPathRef.EMPTY, false)), ValueMessage.MAP)).fields;
        assertEquals("Ada", value(fields.get("name"), ValueMessage.STRING));
        // The boxed int 36 is stored as a long integer value.
        assertEquals(36L, value(fields.get("age"), ValueMessage.INTEGER));
        List<ValueMessage> tags = ((ArrayValueMessage) value(fields.get("tags"), ValueMessage.ARRAY)).values;
        assertEquals(1L, value(tags.get(0), ValueMessage.INTEGER));
        assertEquals(ValueMessage.NULL, tags.get(1).kind);
        w0_2 born = (w0_2) value(fields.get("born"), ValueMessage.TIMESTAMP);
        // new Date(1234) is 1234 ms. That splits into 1 whole second and 234 ms, and 234 ms is
        // 234000000 nanoseconds.
        assertEquals(1, born.seconds);
        assertEquals(234000000, born.nanos);
        // The reference is written as the full resource name: projects/p/databases/db/documents
        // followed by the document path users/u1.
        assertEquals("projects/p/databases/db/documents/users/u1", value(fields.get("ref"), ValueMessage.REFERENCE));
        // An empty map still becomes a MAP value and keeps its key, so it counts among the six
        // stored fields.
        assertTrue(((MapValueMessage) value(fields.get("empty"), ValueMessage.MAP)).fields.isEmpty());
        // The sentinels leave the data: delete goes to the field mask, the server time to the transforms.
        assertEquals(6, fields.size());
        // Every key that is written or deleted enters the mask, gone included. stamp stays out of
        // the mask and appears only as the first transform.
        assertEquals(new HashSet<>(Arrays.asList(path("name"), path("age"), path("tags"), path("born"), path("ref"), path("empty"), path("gone"))), merge.fieldMask);
        assertEquals(path("stamp"), ((FieldTransformEntry) merge.fieldTransforms.get(0)).fieldPath);
        // A query argument is a plain value.
        assertEquals("abc", value(parser.parseSetData("abc"), ValueMessage.STRING));
    }

    /**
     * Builds a fresh accumulator for each call so the source number and the path can vary per
     * case. It then requires parseUserData to throw IllegalArgumentException with the given text,
     * and uses the full message as the assertion's label on failure.
     */
    private void rejects(Object data, int source, FieldPathRef where, String message) {
        s_2 at = new s_2(12, new ParseAccumulator(source, 0), where, false);
        String error = assertThrows(IllegalArgumentException.class, () -> parser.parseUserData(data, at)).getMessage();
        assertTrue(error, error.contains(message));
    }

    @Test
    public void userDataThatCannotBeStoredIsRejected() {
        // A key that both starts and ends with two underscores is refused even at the top level of
        // the map.
        rejects(Collections.singletonMap("__name__", 1), 1, FieldPathRef.EMPTY, "Document fields cannot begin and end with \"__\"");
        // With source 1, a delete sentinel at a field path is refused, unlike in the
        // parseFieldValue run above with the merge accumulator.
        rejects(new DeleteSentinel(), 1, path("a"), "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
        rejects(new ServerTimestampSentinel(), 4, path("a"), "FieldValue.serverTimestamp() can only be used with set() and update()");
        // A list inside a list is refused. The next case shows a Java array is refused even when
        // it is not nested.
        rejects(Arrays.asList(1, Arrays.asList(2)), 1, path("a"), "Nested arrays are not supported");
        rejects(new int[]{1}, 1, path("a"), "Arrays are not supported; use a List instead");
        // The message names both databases as project/database, so a mismatch shows which side
        // differs.
        rejects(new DocumentRef(new FirebaseFirestore(new DatabaseRef("other", "db")), new DocKey("users/u1")), 1, path("a"),
                "Document reference is for database other/db but should be for database p/db");
    }

    @Test
    public void jsonEncodingFollowsTheSettingsAndKeepsWhatWasWrittenOnFailure() {
        JsonEncoderSettings settings = new JsonEncoderSettings();
        // The File encoder writes three fields. With ignoreNulls set the null parent is dropped,
        // and size shows a list written as a JSON array.
        settings.objectEncoders.put(File.class, (file, out) -> out.add("name", ((File) file).getName()).add("parent", null).add("size", Arrays.asList(1, 2)));
        settings.ignoreNulls = true;
        MultiTypeDelegate encoder = new MultiTypeDelegate(3, settings);
        assertEquals("{\"name\":\"clock\",\"size\":[1,2]}", encoder.encodeJson(new File("clock")));
        settings.ignoreNulls = false;
        // No encoder for the second element: the text so far comes back.
        assertEquals("[{\"name\":\"clock\",\"parent\":null,\"size\":[1,2]}", encoder.encodeJson(Arrays.asList(new File("clock"), new Object())));
    }

    @Test
    public void cachedSettingsAreReadWhenPresentAndValid() throws Exception {
        CrashFileStore store = new CrashFileStore(context);
        MultiTypeDelegate cache = new MultiTypeDelegate(store);
        // With no file on disk the read gives null rather than throwing.
        assertNull(cache.readCachedSettings());
        // The root dir and file name must match what readCachedSettings opens, or the written JSON
        // would never be read.
        File file = new File(store.rootDir, "com.crashlytics.settings.json");
        try (FileWriter out = new FileWriter(file)) {
            out.write("{\"cache_duration\":3600}");
        }
        assertEquals(3600, cache.readCachedSettings().getInt("cache_duration"));
        try (FileWriter out = new FileWriter(file)) {
            out.write("{broken");
        }
        // Malformed JSON also gives null, so a corrupt cache reads the same as a missing one.
        assertNull(cache.readCachedSettings());
    }

    /** A suspended caller of Task.await. */
    private static CancellableContinuationImpl<Object> awaiting() {
        // resumeWith does nothing here, so each outcome is read back with getResult rather than
        // through a resumed coroutine.
        return new CancellableContinuationImpl<>(new Continuation<Object>() {
            @Override public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override public void resumeWith(Object result) {
            }
        }, 1);
    }

    @Test
    public void taskLatchOpensOnceAndAwaitGetsTheTaskOutcome() {
        MultiTypeDelegate latch = new MultiTypeDelegate(5);
        // Only the first call counts down. The later failure finds the count at zero, where a
        // CountDownLatch stays, so the latch opens once.
        latch.onSuccess("done");
        latch.onFailure(new Exception("late"));
        assertEquals(0, ((CountDownLatch) latch.target).getCount());

        TaskState succeeded = new TaskState(), failed = new TaskState(), canceled = new TaskState();
        succeeded.setResult("value");
        failed.setException(new IllegalStateException("offline"));
        canceled.cancel();
        CancellableContinuationImpl<Object> first = awaiting(), second = awaiting(), third = awaiting();
        // Each delegate resumes its continuation from the finished task. It gives the value on
        // success, the task's exception on failure, and a CancellationException when the task was
        // canceled.
        new MultiTypeDelegate(5, first).onComplete(succeeded);
        new MultiTypeDelegate(5, second).onComplete(failed);
        new MultiTypeDelegate(5, third).onComplete(canceled);
        assertEquals("value", first.getResult());
        assertEquals("offline", assertThrows(IllegalStateException.class, second::getResult).getMessage());
        assertThrows(CancellationException.class, third::getResult);
    }

    @Test
    public void menuCallbacksForwardToTheirListeners() {
        PopupMenuHelper popup = new PopupMenuHelper(context);
        // The delegate reads popup.listener at each item action, so the listener can be swapped or
        // cleared after the callback is set.
        popup.menu.setMenuCallback(new MultiTypeDelegate(6, popup));
        popup.listener = item -> item.getItemId() == 1;
        assertTrue(popup.menu.performItemAction(popup.menu.add(0, 1, 0, "Open"), 0));
        // The listener's false for item 2 comes back unchanged. With the listener cleared, item 1
        // also gives false.
        assertFalse(popup.menu.performItemAction(popup.menu.add(0, 2, 0, "Other"), 0));
        popup.listener = null;
        assertFalse(popup.menu.performItemAction(popup.menu.findItem(1), 0));

        List<String> heard = new ArrayList<>();
        MenuModel root = new MenuModel(context);
        ActionPresenter presenter = new ActionPresenter(root);
        presenter.callback = new MenuPresenterCallback() {
            @Override public boolean onOpenSubMenu(MenuModel subMenu) {
                return heard.add("open");
            }

            @Override public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
                heard.add("close " + allMenusAreClosing);
            }
        };
        MultiTypeDelegate callbacks = new MultiTypeDelegate(7, presenter);
        SubMenuModel more = new SubMenuModel(context, root, root.add("More"));
        // Opening the root menu itself returns false without reaching the callback. Only the
        // submenu is passed on, so heard records one open.
        assertFalse(callbacks.onOpenSubMenu(root));
        assertTrue(callbacks.onOpenSubMenu(more));
        // The close is forwarded with its allMenusAreClosing flag, which shows up as "close true".
        callbacks.onCloseMenu(more, true);
        assertEquals(Arrays.asList("open", "close true"), heard);
    }

    @Test
    public void boundsCountDecorAndMarginsAndAChildIsRemovedCleanly() {
        FrameLayout parent = new FrameLayout(context);
        parent.setPadding(24, 0, 16, 0);
        View child = new View(context);
        parent.addView(child);
        parent.layout(0, 0, 1080, 200);
        ItemLayoutParams params = new ItemLayoutParams(400, 50); // a RecyclerView item's, which FrameLayout would not keep
        params.setMargins(16, 0, 4, 0);
        params.decorInsets.set(8, 0, 2, 0);
        child.setLayoutParams(params);
        child.layout(100, 0, 500, 50);
        MultiTypeDelegate bounds = new MultiTypeDelegate(8, new LayoutManagerBase(parent));
        // The parent's start is its left padding, 24, and its end is 1080 minus the right padding
        // 16, which is 1064. The child's start is its left 100 less margin 16 and decor inset 8,
        // which is 76. Its end is right 500 plus margin 4 and inset 2, which is 506.
        assertArrayEquals(new int[]{24, 1064, 76, 506}, new int[]{bounds.parentStart(), bounds.parentEnd(), bounds.childStart(child), bounds.childEnd(child)});
        assertSame(child, bounds.childAt(0));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        View first = new View(context), second = new View(context);
        list.addView(first);
        list.addView(second);
        List<View> detached = new ArrayList<>();
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override public void onChildViewAttachedToWindow(View view) {
            }

            @Override public void onChildViewDetachedFromWindow(View view) {
                detached.add(view);
            }
        });
        // An animation is started first so the checks below can show that removal clears it.
        first.startAnimation(new AlphaAnimation(0, 1));
        // Removing index 0 must detach first through the attach listeners, clear its animation and
        // shift second to index 0.
        new MultiTypeDelegate(9, list).removeItemAt(0);
        assertEquals(Arrays.asList(first), detached);
        assertNull(first.getAnimation());
        assertEquals(1, list.getChildCount());
        assertSame(second, list.getChildAt(0));
    }

    @Test
    public void channelCallbacksShareResourcesProvideThePackageAndTerminateTheChannel() {
        List<String> events = new ArrayList<>();
        SharedResourceKey key = new SharedResourceKey() {
            @Override public Object create() {
                events.add("made");
                return new StringBuilder("executor");
            }

            @Override public void close(Object instance) {
                events.add("closed");
            }
        };
        MultiTypeDelegate one = new MultiTypeDelegate(10, key), two = new MultiTypeDelegate(10, key);
        // Both delegates share one key, so the second obtain gets the instance the first one
        // created, and create runs once.
        Object shared = one.obtain();
        assertSame(shared, two.obtain());
        // The instance closes only after its last holder recycles it: the first release leaves it
        // open and the second closes it.
        one.recycle(shared);
        assertEquals(Arrays.asList("made"), events);
        two.recycle(shared);
        assertEquals(Arrays.asList("made", "closed"), events);

        // The provider supplies a Context, and get returns that context's package name.
        assertEquals(context.getPackageName(), new MultiTypeDelegate(11, (ValueProvider) () -> context).get());

        ChannelImpl channel = new ChannelImpl();
        // A pending subchannel lets the test see termination clear it.
        channel.subchannels.add(new Object());
        MultiTypeDelegate transport = new MultiTypeDelegate(12, channel);
        assertThrows(IllegalStateException.class, transport::onTerminated); // not shut down yet
        transport.onInUse(true);
        channel.shutdown.set(true);
        // With shutdown set, the status goes to onShutdown. onTerminated then marks the channel
        // terminating, shuts the resolver and drops the subchannels.
        transport.onShutdown(new CallStatus(14, "unavailable"));
        transport.onTerminated();
        assertTrue(channel.terminating && channel.resolverShutdown && channel.subchannels.isEmpty());
        assertFalse(channel.terminated); // still in use
        // Once the channel leaves use, a second onTerminated completes the termination.
        transport.onInUse(false);
        transport.onTerminated();
        assertTrue(channel.terminated);
    }

    @Test
    public void billingProxyPassesTheResultBackAndFinishes() {
        List<String> received = new ArrayList<>();
        // The receiver records the code and DEBUG_MESSAGE of each result the proxy sends back.
        // Both activities start from this one intent, so both results land in received.
        Intent start = new Intent().putExtra("result_receiver", new ResultReceiver(null) {
            @Override protected void onReceiveResult(int code, Bundle data) {
                received.add(code + " " + (data == null ? null : data.getString("DEBUG_MESSAGE")));
            }
        });
        ProxyBillingActivityV2 accepted = Robolectric.buildActivity(ProxyBillingActivityV2.class, start).setup().get();
        ProxyBillingActivityV2 canceled = Robolectric.buildActivity(ProxyBillingActivityV2.class, start).setup().get();
        // RESPONSE_CODE 0 and its message pass through as "0 ok". The canceled result carries no
        // data and is expected to arrive as code 6 with no message.
        new MultiTypeDelegate(13, accepted).onResult(new ActivityOutcome(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0).putExtra("DEBUG_MESSAGE", "ok")));
        new MultiTypeDelegate(13, canceled).onResult(new ActivityOutcome(Activity.RESULT_CANCELED, null));
        assertEquals(Arrays.asList("0 ok", "6 null"), received);
        // Each proxy finishes after passing its result on, whether the result was OK or canceled.
        assertTrue(accepted.isFinishing() && canceled.isFinishing());
    }
}
