/*
 * Bundles many unrelated callback implementations into one class. The int type picks a branch in
 * the two item-click methods, and every other method casts the shared Object target to the single
 * type it needs, so an instance serves only the interfaces that match what was stored. The
 * constructors set up that pairing: the type-only one creates a one-count CountDownLatch unless
 * type is 17, which the success, failure and cancel callbacks count down, while the EditText and
 * CrashFileStore ones store an emoji helper and a settings file. parseUserData recursively turns
 * plain Java values into ValueMessage protos and records field paths and transforms in a
 * ParseAccumulator. The remaining methods forward to menus, a channel, a billing proxy activity,
 * ad sessions, a layout manager and a shared resource cache held in target.
 */
package app.delegate;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import adhelper.InterstitialHelper;

import adload.AdLoadSession;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import api.ByteBlob;
import api.DeleteSentinel;
import api.DocumentRef;
import api.FieldSentinel;
import api.GeoLocation;
import api.ServerTimestampSentinel;

import aris.hacker.launcher.ui.HomeActivity;

import channel.ChannelImpl;
import channel.ResourcePool;
import channel.SharedResourceCache;
import channel.SharedResourceKey;
import channel.TransportListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.manager.s_2;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.ss;
import aris.hacker.launcher.databinding.HomeBinding;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.B_2;
import com.google.protobuf.w0_2;

import kotlinx.coroutines.CancellableContinuation;

import crashstore.CrashFileStore;

import crashutil.StreamUtils;

import emoji.EmojiEditTextHelper;

import geo.LatLngMessage;

import app.billing.FolderIcon;

import inject.ValueProvider;

import itemclick.ItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import jsonenc.JsonEncoderContext;
import jsonenc.JsonEncoderSettings;

import layout.BoundsCallback;
import layout.ItemLayoutParams;
import layout.LayoutManagerBase;

import app.home.MenuItemClickListener;

import mapper.ConversionPath;
import mapper.PlainTypeConverter;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import menuwidget.ActionPresenter;
import menuwidget.PopupItemClickListener;

import model.DatabaseRef;
import model.FieldPathRef;

import org.json.JSONObject;

import app.dialog.WidgetPickerDialog;

import popup.PopupMenuHelper;

import preconditions.Checks;

import protovalue.ArrayValueMessage;
import protovalue.MapValueBuilder;
import protovalue.MapValueMessage;
import protovalue.ValueMessage;
import protovalue.ValueMessageBuilder;

import model.BackItem;
import model.AppItem;
import results.InstantSearchResult;
import model.ButtonItem;

import rpc.CallStatus;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import support.MiscUtils;

import tasks.CancelCallback;
import tasks.CompleteCallback;
import tasks.FailureCallback;
import tasks.SuccessCallback;
import tasks.TaskHandle;
import tasks.TaskState;

import time.TimePoint;

import transform.FieldTransformEntry;
import transform.ServerTimestampOp;

import userdata.ParseAccumulator;

import app.util.AppLauncherUtils;
import util.ConsoleOutput;

public final class MultiTypeDelegate  implements MenuCallback, ResultCallback, MenuPresenterCallback, CancelCallback, BoundsCallback, FailureCallback, SuccessCallback, CompleteCallback, ItemClickListener, ss, ValueProvider, ResourcePool, TransportListener, Jd, p2_2{
    /**
     * Selects the behaviour of onItemClick and onItemLongClick: 4 handles the home result list and
     * any other value the widget picker. No other method reads it.
     */
    public final int type;

    /**
     * Shared state for all methods. Each method casts it to its own expected type, so calling a
     * method that does not match what was stored throws ClassCastException.
     */
    public Object target;

    public MultiTypeDelegate(final int type) {
        this.type = type;
        // Type 17 leaves target null. Every other type gets a latch with count 1, so a single
        // onSuccess, onFailure or onCanceled call releases any waiters.
        switch (type) {
            case 17:
                return;
            default:
                target = new CountDownLatch(1);
                return;
        }
    }

    public MultiTypeDelegate(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 keeps an emoji helper bound to the given EditText, and the view is checked for null
     * first.
     */
    public MultiTypeDelegate(final EditText view) {
        type = 0;
        Preconditions.checkNotNull(view, "editText cannot be null");
        target = new EmojiEditTextHelper(view);
    }

    /**
     * Type 2 points target at the settings file inside the store's root directory, which
     * readCachedSettings later reads.
     */
    public MultiTypeDelegate(final CrashFileStore dataCollectionArtifact) {
        type = 2;
        target = new File(dataCollectionArtifact.rootDir, "com.crashlytics.settings.json");
    }

    @Override
    public final void onItemClick(final View view, final int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Type 4 treats target as a HomeActivity and acts on the clicked item according to its
        // runtime class. Any other type treats target as a WidgetPickerDialog.
        switch (type) {
            case 4:
                String message = "onItemClick: " + position;
                Intrinsics.checkNotNullParameter(message, "message");
                if (1 != 0) {
                    Log.d("HomeActivity", message);
                }
                HomeActivity activity = (HomeActivity) target;
                // The position indexes the activity's result adapter list directly, so it must be
                // within that list's bounds.
                ButtonItem data = (ButtonItem) activity.resultAdapter.items.get(position);

                // Apps are launched, back entries run their stored action, and instant search
                // entries open a URL built from the typed text. Any other item only logs an error.
                if (data instanceof AppItem) {
                    AppLauncherUtils.launch(activity, (AppItem) data);

                } else if (data instanceof BackItem) {
                    ((BackItem) data).action.invoke();

                } else if (data instanceof InstantSearchResult) {
                    InstantSearchResult instantSearch = (InstantSearchResult) data;
                    HomeBinding binding = activity.binding;

                    // With no binding there is no input text to read, so the click does nothing.
                    if (binding != null) {
                        Editable text = binding.etInput.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "binding.etInput.text");
                        String inputText = StringsKt.trim(text).toString();
                        String instdata = instantSearch.urlTemplate;

                        instantSearch.getClass();
                        Intrinsics.checkNotNullParameter(inputText, "query");

                        // Every "$s" in the template is replaced by the trimmed input,
                        // case-sensitively. For example, the template "find $s" with input "  cats
                        // " gives "find cats".
                        String instantSearchUrl = StringsKt.replace(instdata, "$s", inputText, false);

                        // A result that is blank is reported instead of launched. For example, the
                        // template "$s" with empty input gives "".
                        if (StringsKt.isBlank(instantSearchUrl)) {
                            Toast.makeText(activity, "ERROR: instant search url is empty", Toast.LENGTH_SHORT).show();

                            ConsoleOutput.error("ERROR: instant search url is empty");

                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(instantSearchUrl));

                            // Any exception from startActivity is caught and shown as a toast and
                            // console error instead of propagating.
                            try {
                                activity.startActivity(intent);
                                ConsoleOutput.launched(intent);

                            } catch (Exception launchError) {
                                Toast.makeText(activity, "ERROR: failed to launch ".concat(instantSearchUrl), Toast.LENGTH_SHORT).show();

                                ConsoleOutput.error("ERROR: failed to launch ".concat(instantSearchUrl));
                            }
                        }
                    }
                } else {
                    if (1 != 0) {
                        Log.e("HomeActivity", "onItemClick: unknown type");
                    }
                }
                break;

            default:
                WidgetPickerDialog picker = (WidgetPickerDialog) this.target;

                // Stores the chosen icon's resource name, then signals a full data change so that
                // every row is rebound.
                picker.iconName = ((FolderIcon) picker.adapter.items.get(position)).resName;

                picker.adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onItemLongClick(final View view, final int position) {
        switch (type) {
            // Only app items get a context menu, and long presses on other item kinds do nothing.
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                String message = "onItemLongClick: " + position;
                Intrinsics.checkNotNullParameter(message, "message");
                if (1 != 0) {
                    Log.d("HomeActivity", message);
                }
                HomeActivity activity = (HomeActivity) this.target;
                ButtonItem data = (ButtonItem) activity.resultAdapter.items.get(position);


                if (data instanceof AppItem) {
                    AppItem appItem = (AppItem) data;
                    // The popup is anchored to the pressed view, shows item icons, and routes
                    // choices to a MenuItemClickListener built with the activity, the app item and
                    // the view.
                    PopupMenu popupMenu = new PopupMenu(activity, view);

                    popupMenu.getMenuInflater().inflate(2131623937, popupMenu.getMenu());

                    ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);

                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(activity, appItem, view, 1));

                    popupMenu.show();
                }
                break;

            default:
                // Any type other than 4 passes the view straight to the shared long-click handler,
                // without the null check that type 4 performs.
                MiscUtils.handleLongClick(view);
                break;
        }
    }

    /**
     * Requires target to be a JsonEncoderSettings. A fresh encoder context writes the object into
     * a StringWriter using the settings' encoders and null handling, and it is closed and flushed
     * before the text is read.
     */
    public final String encodeJson(final Object object) {
        final StringWriter stringWriter = new StringWriter();

        try {
            final JsonEncoderSettings settings = (JsonEncoderSettings) target;

            final JsonEncoderContext jsonWriter = new JsonEncoderContext(stringWriter, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls);

            jsonWriter.add(object);
            jsonWriter.close();

            jsonWriter.writer.flush();

        } catch (final IOException e) {
            // whatever was written before the failure is returned
        }

        return stringWriter.toString();
    }

    /**
     * Requires the File target set by the CrashFileStore constructor. Returns the parsed JSON, or
     * null when the file is missing or when reading or parsing throws, and errors are logged
     * rather than rethrown.
     */
    public final JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        JSONObject jsonObjectFromString = null;
        FileInputStream fileInputStream = null;

        try {
            File file = (File) this.target;

            // A missing file is not treated as an error: at most a verbose log line is written,
            // and null is returned.
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);

                jsonObjectFromString = new JSONObject(StreamUtils.readToString(fileInputStream));

            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (final Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when no stream was opened.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }

        return jsonObjectFromString;
    }

    @Override
    public final Object obtain() {
        // Paired with recycle: a value taken from the shared cache under the key in target goes
        // back under the same key.
        return SharedResourceCache.get((SharedResourceKey) target);
    }

    @Override
    public final Object get() {
        // Target provides a Context whose package name is returned. A null name throws instead of
        // returning null.
        final String packageName = ((Context) ((ValueProvider) target).get()).getPackageName();

        if (packageName != null) {
            return packageName;
        }

        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onComplete(final TaskHandle task) {
        // Resumes the continuation in target in one of three ways. A task with an exception
        // resumes as a failure Result wrapping it. A task without one that is marked canceled
        // cancels the continuation with no cause. Otherwise the continuation resumes with the
        // task's result. The exception is checked first, so it wins over the canceled flag.
        final Exception exception = task.getException();
        
        if (exception == null) {
            // The task must be a TaskState for the canceled flag to be read.
            if (((TaskState) task).canceled) {
                ((CancellableContinuation) this.target).cancel(null);
                return;
            }

            ((CancellableContinuation) this.target).resumeWith(task.getResult());

        } else {
            ((CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final boolean onMenuItemSelected(final MenuModel menuModel, final MenuItem menuItem) {
        // Forwards the item to the popup helper's listener. With no listener set, the selection is
        // reported as unhandled.
        PopupItemClickListener listener = ((PopupMenuHelper) target).listener;
        
        if (listener != null) {
            return listener.onMenuItemClick(menuItem);
        }

        return false;
    }

    public final void removeItemAt(final int position) {
        final RecyclerView recyclerView = (RecyclerView) target;

        // A child found at that index is passed to ChildDetach.L and has its animation cleared.
        // removeViewAt then runs for the index whether or not a child was found.
        final View child = recyclerView.getChildAt(position);

        if (child != null) {
            androidx.recyclerview.widget.ChildDetach.L(child);

            child.clearAnimation();
        }
        recyclerView.removeViewAt(position);
    }

    @Override
    public final void onFailure(final Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(final Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final int parentEnd() {
        // This is the right edge of the usable area. For example, a width of 1080 with right
        // padding 16 gives 1064.
        final LayoutManagerBase layoutManager = (LayoutManagerBase) target;
        return layoutManager.width - layoutManager.paddingRight();
    }

    @Override
    public final int childStart(final View view) {
        // The child's left edge is reduced by its decoration inset and its left margin. For
        // example, left 40, inset 4 and margin 8 give 28.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();

        ((LayoutManagerBase) target).getClass();

        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - marginLayoutParams.leftMargin;
    }

    /**
     * Runs the value through PlainTypeConverter from ConversionPath.ROOT and then parses whatever
     * that returns.
     */
    public ValueMessage parseFieldValue(final Object value, final s_2 context) {
        return parseUserData(PlainTypeConverter.convert(value, ConversionPath.ROOT), context);
    }

    public ValueMessage parseSetData(final String data) {
        // A fresh accumulator collects field paths and transforms for this parse only, and the
        // context starts at the empty field path.
        final ParseAccumulator state = new ParseAccumulator(4, 7);

        final ValueMessage parsed = parseFieldValue(data, new s_2(12, state, FieldPathRef.EMPTY, false));

        com.bumptech.glide.d_2.l(parsed != null, "Parsed data should not be null.");
        com.bumptech.glide.d_2.l(state.fieldTransforms.isEmpty(), "Field transforms should have been disallowed.");

        return parsed;
    }

    /**
     * Keeps the seconds and cuts the nanoseconds to whole microseconds. For example, 123456789 ns
     * becomes 123456000 ns.
     */
    public static ValueMessage timestampToValue(final TimePoint timestamp) {
        final int nanoseconds = timestamp.nanoseconds;

        // drop the sub-microsecond part
        final int newNanoseconds = (nanoseconds / 1000) * 1000;

        final B_2 timestampBuilder = w0_2.B();

        long seconds = timestamp.seconds;

        timestampBuilder.d();

        w0_2.w((w0_2) timestampBuilder.c, seconds);
        timestampBuilder.d();

        w0_2.x((w0_2) timestampBuilder.c, newNanoseconds);

        final B_2 valueBuilder = ValueMessage.newBuilder();
        valueBuilder.d();

        ValueMessage.setTimestampValue((ValueMessage) valueBuilder.c, (w0_2) timestampBuilder.b());

        return (ValueMessage) valueBuilder.b();
    }

    /**
     * Recursively converts one user value into a ValueMessage. The context supplies the current
     * field path and the shared ParseAccumulator, and a null path marks values inside an array.
     * Returns null only for FieldSentinel values, which are recorded in the accumulator instead of
     * becoming data.
     */
    public ValueMessage parseUserData(final Object value, final s_2 context) {
        final FieldPathRef fieldPath = (FieldPathRef) context.e;
        final ParseAccumulator state = (ParseAccumulator) context.d;

        if (value instanceof Map) {
            final Map map = (Map) value;

            if (!map.isEmpty()) {
                final MapValueBuilder mapFieldBuilder = MapValueMessage.newBuilder();

                // Each entry is parsed with its own context, whose path is the parent's path
                // extended by the key, or stays null inside arrays. The accumulator is shared
                // across all entries.
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    
                    if (!(entry.getKey() instanceof String)) {
                        throw context.r(String.format("Non-String Map key (%s) is not allowed", entry.getValue()));
                    }

                    final String key = (String) entry.getKey();
                    final Object fieldValue = entry.getValue();

                    ValueMessage parsedField;
                    FieldPathRef childPath;

                    if (fieldPath == null) {
                        childPath = null;
                    } else {
                        childPath = fieldPath.append(key);
                    }

                    final s_2 fieldContext = new s_2(12, state, childPath, false);

                    if (key.isEmpty()) {
                        throw fieldContext.r("Document fields must not be empty");
                    }

                    // Empty keys are always rejected. The double-underscore rule applies only when
                    // w() on the field's context returns true.
                    if (fieldContext.w() && key.startsWith("__") && key.endsWith("__")) {
                        throw fieldContext.r("Document fields cannot begin and end with \"__\"");
                    }

                    parsedField = parseUserData(fieldValue, fieldContext);

                    // Sentinel fields return null and are left out of the map, since their effect
                    // lives in the accumulator.
                    if (parsedField != null) {
                        mapFieldBuilder.putField(parsedField, key);
                    }
                }

                final ValueMessageBuilder mapBuilder = ValueMessage.newBuilder();
                mapBuilder.setMapValueFrom(mapFieldBuilder);

                return (ValueMessage) mapBuilder.b();
            }

            // An empty map adds its own non-root path to the field mask, because it has no child
            // fields that would add entries.
            if (fieldPath != null && !fieldPath.isEmpty()) {
                state.fieldMask.add(fieldPath);
            }

            final ValueMessageBuilder emptyMapBuilder = ValueMessage.newBuilder();
            emptyMapBuilder.setMapValue(MapValueMessage.emptyInstance());

            return (ValueMessage) emptyMapBuilder.b();

        } else if (value instanceof FieldSentinel) {
            final FieldSentinel sentinel = (FieldSentinel) value;

            // A sentinel must pass the context's w() check and must have a field path. A null
            // path, meaning inside an array, is rejected.
            if (!context.w()) {
                throw context.r(sentinel.methodName().concat("() can only be used with set() and update()"));
            }

            if (fieldPath == null) {
                throw context.r(sentinel.methodName().concat("() is not currently supported inside arrays"));
            }

            if (sentinel instanceof DeleteSentinel) {
                final int dataSource = state.dataSource;

                // Delete is accepted only when dataSource is 2, and then its path goes into the
                // field mask. A dataSource of 3, and any other value, each fail with their own
                // message.
                if (dataSource != 2) {
                    if (dataSource == 3) {
                        com.bumptech.glide.d_2.l(fieldPath.segments.size() <= 0 ? false : true, "FieldValue.delete() at the top level should have already been handled.");

                        throw context.r("FieldValue.delete() can only appear at the top level of your update data");
                    }

                    throw context.r("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }

                state.fieldMask.add(fieldPath);

            } else if (sentinel instanceof ServerTimestampSentinel) {
                final ServerTimestampOp operation = ServerTimestampOp.INSTANCE;
                // A server timestamp adds a transform for this path but no field mask entry.
                state.fieldTransforms.add(new FieldTransformEntry(fieldPath, operation));

            } else {
                final String name = (sentinel == null ? "null" : sentinel.getClass().getName());


                com.bumptech.glide.d_2.h("Unknown FieldValue type: %s", name);
                throw null;
            }

            return null;

        } else {
            // Every value that is neither a map nor a sentinel adds its path to the mask before
            // its type is checked. List elements get a null path, so they add nothing.
            if (fieldPath != null) {
                state.fieldMask.add(fieldPath);
            }

            if (value instanceof List) {
                // A list is rejected when the context's c flag is set, unless dataSource is 5.
                if (context.c && 5 != state.dataSource) {
                    throw context.r("Nested arrays are not supported");
                }
                final List list = (List) value;

                final B_2 listBuilder = ArrayValueMessage.newBuilder();

                for (final Object element : list) {
                    ValueMessage parsedElement = parseUserData(element, new s_2(12, state, null, true));

                    // A null result becomes an explicit null value, so the array keeps one entry
                    // per list element.
                    if (parsedElement == null) {
                        final B_2 nullBuilder = ValueMessage.newBuilder();
                        nullBuilder.d();

                        ValueMessage.setNullValue((ValueMessage) nullBuilder.c);

                        parsedElement = (ValueMessage) nullBuilder.b();
                    }

                    listBuilder.d();

                    ArrayValueMessage.addValue((ArrayValueMessage) listBuilder.c, parsedElement);
                }

                final B_2 arrayBuilder = ValueMessage.newBuilder();
                arrayBuilder.d();

                ValueMessage.setArrayValue((ArrayValueMessage) listBuilder.b(), (ValueMessage) arrayBuilder.c);

                return (ValueMessage) arrayBuilder.b();

            } else if (value == null) {
                // A null value becomes the null kind, and its path was already added to the mask
                // above.
                final B_2 nullBuilder = ValueMessage.newBuilder();
                nullBuilder.d();

                ValueMessage.setNullValue((ValueMessage) nullBuilder.c);

                return (ValueMessage) nullBuilder.b();

            } else if (value instanceof Integer) {
                final B_2 integerBuilder = ValueMessage.newBuilder();

                // Integers are widened to long and stored exactly as Long values are.
                long intValue = (int) value;

                integerBuilder.d();

                ValueMessage.setIntegerValue((ValueMessage) integerBuilder.c, intValue);

                return (ValueMessage) integerBuilder.b();

            } else if (value instanceof Long) {
                final B_2 longBuilder = ValueMessage.newBuilder();

                long longValue = (long) value;

                longBuilder.d();

                ValueMessage.setIntegerValue((ValueMessage) longBuilder.c, longValue);

                return (ValueMessage) longBuilder.b();

            } else if (value instanceof Float) {
                final ValueMessageBuilder floatBuilder = ValueMessage.newBuilder();

                // Floats are widened to double, so 0.1f is stored as 0.10000000149011612.
                double floatAsDouble = ((Float) value).doubleValue();

                floatBuilder.setDoubleValue(floatAsDouble);

                return (ValueMessage) floatBuilder.b();

            } else if (value instanceof Double) {
                final ValueMessageBuilder doubleBuilder = ValueMessage.newBuilder();

                double doubleValue = (double) value;

                doubleBuilder.setDoubleValue(doubleValue);

                return (ValueMessage) doubleBuilder.b();

            } else if (value instanceof Boolean) {
                final B_2 booleanBuilder = ValueMessage.newBuilder();

                boolean booleanValue = (boolean) value;

                booleanBuilder.d();

                ValueMessage.setBooleanValue((ValueMessage) booleanBuilder.c, booleanValue);

                return (ValueMessage) booleanBuilder.b();

            } else if (value instanceof String) {
                final B_2 stringBuilder = ValueMessage.newBuilder();
                final String str = (String) value;
                stringBuilder.d();

                ValueMessage.setStringValue((ValueMessage) stringBuilder.c, str);

                return (ValueMessage) stringBuilder.b();

            } else if (value instanceof Date) {
                // Dates are wrapped in a TimePoint and get the same microsecond truncation as
                // TimePoint values.
                return timestampToValue(new TimePoint((Date) value));

            } else if (value instanceof TimePoint) {
                return timestampToValue((TimePoint) value);

            } else if (value instanceof GeoLocation) {
                final GeoLocation geoPoint = (GeoLocation) value;

                final B_2 geoValueBuilder = ValueMessage.newBuilder();
                final B_2 latLngBuilder = LatLngMessage.newBuilder();

                final double latitude = geoPoint.latitude;
                latLngBuilder.d();

                LatLngMessage.setLatitude((LatLngMessage) latLngBuilder.c, latitude);

                final double longitude = geoPoint.longitude;
                latLngBuilder.d();

                LatLngMessage.setLongitude((LatLngMessage) latLngBuilder.c, longitude);

                geoValueBuilder.d();

                ValueMessage.setGeoPointValue((ValueMessage) geoValueBuilder.c, (LatLngMessage) latLngBuilder.b());

                return (ValueMessage) geoValueBuilder.b();

            } else {
                if (value instanceof ByteBlob) {
                    final B_2 bytesBuilder = ValueMessage.newBuilder();
                    final ByteBlob blob = (ByteBlob) value;

                    bytesBuilder.d();

                    ValueMessage.setBytesValue((ValueMessage) bytesBuilder.c, blob.bytes);

                    return (ValueMessage) bytesBuilder.b();

                } else {
                    if (value instanceof DocumentRef) {
                        final DocumentRef documentRef = (DocumentRef) value;

                        // Target must be the DatabaseRef this parse writes to. A reference whose
                        // firestore is null skips the database comparison.
                        final DatabaseRef databaseRef = (DatabaseRef) this.target;
                        final FirebaseFirestore firestore = documentRef.firestore;

                        if (firestore != null) {
                            if (!firestore.b.equals(databaseRef)) {
                                throw context.r("Document reference is for database " + firestore.b.projectId + "/" + firestore.b.databaseName + " but should be for database " + databaseRef.projectId + "/" + databaseRef.databaseName);
                            }
                        }

                        final B_2 referenceBuilder = ValueMessage.newBuilder();

                        // The result is a full resource name. For example, project p, database d
                        // and a key path string of users/a give
                        // projects/p/databases/d/documents/users/a.
                        final StringBuilder sb = new StringBuilder();
                        sb.append("projects/");
                        sb.append(databaseRef.projectId);
                        sb.append("/databases/");
                        sb.append(databaseRef.databaseName);
                        sb.append("/documents/");

                        final String string = sb.toString();

                        final String documentPath = documentRef.key.path.canonicalString();

                        final String referenceName = string + documentPath;
                        referenceBuilder.d();

                        ValueMessage.setReferenceValue((ValueMessage) referenceBuilder.c, referenceName);

                        return (ValueMessage) referenceBuilder.b();

                    } else {
                        // Java arrays get a dedicated message that points to List, and any other
                        // unmatched class fails with its class name.
                        if (value.getClass().isArray()) {
                            throw context.r("Arrays are not supported; use a List instead");
                        }


                        final String concat = "Unsupported type: ".concat(value.getClass().getName());
                        throw context.r(concat);
                    }
                }
            }
        }
    }

    @Override
    public final int parentStart() {
        // Children may start at the layout manager's left padding.
        return ((LayoutManagerBase) target).paddingLeft();
    }

    @Override
    public final int childEnd(final View view) {
        // Mirrors childStart on the right edge. For example, right 200, inset 4 and margin 8 give
        // 212.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();

        ((LayoutManagerBase) target).getClass();

        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + marginLayoutParams.rightMargin;
    }

    @Override
    public final void onTerminated() {
        // Requires the channel's shutdown flag to be set already. It then marks the channel
        // terminating, shuts the resolver down, shuts the subchannels down and finally tries to
        // complete termination, in that order.
        final ChannelImpl channel = (ChannelImpl) this.target;

        Checks.checkState("Channel must have been shut down", channel.shutdown.get());

        channel.terminating = true;
        channel.shutdownResolver(false);

        ChannelImpl.shutdownSubchannels(channel);
        ChannelImpl.tryTerminate(channel);
    }

    @Override
    public final void onInUse(final boolean inUse) {
        final ChannelImpl channel = (ChannelImpl) this.target;
        // Reports the delayed transport's in-use change to the channel's tracker.
        channel.inUseTracker.update(channel.delayedTransport, inUse);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void recycle(final Object value) {
        // Returns the value to the shared cache under the same key that obtain uses.
        SharedResourceCache.release((SharedResourceKey) target, value);
    }

    @Override
    public final void x(final String metadata, final int exceptionCode, final String exceptionMessage, final boolean z) {
        // Every argument is ignored, and the only effect is calling d0 on the helper's loaded ad
        // when one exists.
        final vd vd = ((InterstitialHelper) target).loadedAd;
        
        if (vd != null) {
            vd.d0();
        }
    }

    @Override
    public final View childAt(final int childIndex) {
        return ((LayoutManagerBase) this.target).childAt(childIndex);
    }

    @Override
    public final boolean onOpenSubMenu(final MenuModel menuModel) {
        // Returns false for the presenter's own menu. Any other menu is cast to SubMenuModel, so
        // it must be one, and is then handed to the presenter's callback, or false is returned
        // when no callback is set.
        final ActionPresenter presenter = (ActionPresenter) this.target;

        final MenuModel ownMenu = presenter.menu;

        if (menuModel == ownMenu) {
            return false;
        }

        ((SubMenuModel) menuModel).item.getClass();

        presenter.getClass();

        final MenuPresenterCallback callback = presenter.callback;

        if (callback != null) {
            return callback.onOpenSubMenu(menuModel);
        }
        return false;
    }

    /**
     * Forwards the argument unchanged to the rc instance held in target.
     */
    @Override
    public final void d(final zzamp zzamp) {
        ((rc) this.target).d(zzamp);
    }

    @Override
    public final void onMenuModeChange(final MenuModel menuModel) {
    }

    @Override
    public final void onShutdown(final CallStatus status) {
        final ChannelImpl channel = (ChannelImpl) this.target;

        // Only checks the shutdown flag and changes no state.
        Checks.checkState("Channel must have been shut down", channel.shutdown.get());
    }

    @Override
    public final void onResult(final Object obj) {
        final ActivityOutcome activityResult = (ActivityOutcome) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();

        final Intent data = activityResult.data;

        // The response code is read from the result data. The receiver, when present, gets that
        // code along with the data's extras, or null when there is no data.
        int responseCode = o0_2.c(data, "ProxyBillingActivityV2").a;

        ResultReceiver resultReceiver = proxyBillingActivityV2.y;

        if (resultReceiver != null) {
            Bundle bundle;
            
            if (data == null) {
                bundle = null;
            } else {
                bundle = data.getExtras();
            }

            resultReceiver.send(responseCode, bundle);
        }

        final int resultCode = activityResult.resultCode;

        // Only a resultCode of -1 together with responseCode 0 finishes without logging. Every
        // other combination logs both codes first, and the activity finishes in every case.
        if (resultCode == -1) {
            if (responseCode == 0) {
                proxyBillingActivityV2.finish();
                return;
            }
        }

        o0_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);

        proxyBillingActivityV2.finish();
    }

    @Override
    public final void onCloseMenu(final MenuModel menuModel, final boolean allMenusAreClosing) {
        // Closing a submenu also closes the root of its parent menu before the presenter's
        // callback, if any, is notified.
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }

        final MenuPresenterCallback callback = ((ActionPresenter) this.target).callback;

        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    /**
     * Passes the elapsed time as now minus limitEndMillis. For example, with now at 5000 and the
     * limit at 3200, 1800 is passed.
     */
    @Override
    public final void b(final int errorCode, final long limitEndMillis) {
        ((AdLoadSession) target).listener.reportFailure(errorCode, System.currentTimeMillis() - limitEndMillis);
    }

    /**
     * Uses the same elapsed-time rule as b, passes the message last, and leaves two arguments
     * null.
     */
    @Override
    public final void e(final int errorCode, final String errorMessage, final long limitEndMillis) {
        ((AdLoadSession) target).listener.reportError(errorCode, System.currentTimeMillis() - limitEndMillis, null, null, errorMessage);
    }
}
