/*
 * Builds the widget list for the picker. It starts from a fixed built-in set, appends entries
 * parsed from the "plugin_list" config string, skips any id already present, and sorts the result
 * with ItemComparator. isEnabled returns true only for the ids 44, 45 and 46, and only while the
 * user is not premium.
 */
package app.dialog;

import android.content.Context;

import app.model.WidgetContext;
import config.ConfigFlags;
import app.prefs.PreferenceStore;
import ui.ItemComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PluginWidgetRepository extends WidgetPickerDialog {
    /**
     * Boxed Integer ids checked by isEnabled; lookups box with Integer.valueOf so contains
     * compares by value.
     */
    public static final LinkedHashSet premiumIds;

    static {
        Integer[] numArr = {44, 45, 46};
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(3));
        for (int i3 = 0; i3 < 3; i3++) {
            linkedHashSet.add(numArr[i3]);
        }
        premiumIds = linkedHashSet;
    }

    public PluginWidgetRepository(Context context, int i3) {
        super(context, i3);
    }

    @Override
    public final boolean isEnabled(int i3) {
        // A premium user gets false for every id. Otherwise only the listed ids give true, e.g. id
        // 45 gives true and id 0 gives false.
        if (PreferenceStore.isPremium()) {
            return false;
        }
        return premiumIds.contains(Integer.valueOf(i3));
    }

    @Override
    public final List loadWidgets() {
        try {
            // Built-in entries, each an id paired with a resource id; the last three use the ids
            // in premiumIds.
            WidgetContext[] widgetContextArr = {new WidgetContext(0, 2131231108), new WidgetContext(20, 2131231085), new WidgetContext(21, 2131231086), new WidgetContext(25, 2131231084), new WidgetContext(10, 2131231094), new WidgetContext(5, 2131231087), new WidgetContext(9, 2131231080), new WidgetContext(11, 2131231061), new WidgetContext(12, 2131231066), new WidgetContext(35, 2131231069), new WidgetContext(43, 2131231073), new WidgetContext(22, 2131231075), new WidgetContext(13, 2131231096), new WidgetContext(14, 2131231062), new WidgetContext(38, 2131231090), new WidgetContext(39, 2131231091), new WidgetContext(40, 2131231092), new WidgetContext(41, 2131231093), new WidgetContext(7, 2131231065), new WidgetContext(8, 2131231098), new WidgetContext(15, 2131231076), new WidgetContext(16, 2131231077), new WidgetContext(6, 2131231088), new WidgetContext(17, 2131231078), new WidgetContext(18, 2131231079), new WidgetContext(19, 2131231082), new WidgetContext(23, 2131231097), new WidgetContext(26, 2131231057), new WidgetContext(1, 2131231089), new WidgetContext(2, 2131231074), new WidgetContext(29, 2131231060), new WidgetContext(31, 2131231063), new WidgetContext(37, 2131231064), new WidgetContext(34, 2131231070), new WidgetContext(44, 2131231100), new WidgetContext(45, 2131231081), new WidgetContext(46, 2131231068)};
            List widgetCollection = ArraysKt.asList(widgetContextArr);
            // Copied into an ArrayList because the asList view over the array is fixed size, and
            // plugin entries are appended below.
            ArrayList arrayList = new ArrayList(widgetCollection);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(Integer.valueOf(((WidgetContext) it.next()).id));
            }
            // The ids seen so far. A plugin whose id matches a built-in or an earlier plugin is
            // skipped, so the first occurrence wins.
            LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList2);
            String pluginList = ConfigFlags.getString("plugin_list");
            // An empty string means there are no plugins and skips parsing. Malformed JSON throws
            // JSONException.
            if (pluginList.length() > 0) {
                JSONArray jSONArray = new JSONArray(pluginList);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "json");
                    // Every array element must be a JSON object, and the WidgetContext is built
                    // from it.
                    WidgetContext widgetContext = new WidgetContext(jSONObject);
                    int i3 = widgetContext.id;
                    if (!linkedHashSet.contains(Integer.valueOf(i3))) {
                        arrayList.add(widgetContext);
                        linkedHashSet.add(Integer.valueOf(i3));
                    }
                }
            }
            // Returns a new sorted list whose order comes from ItemComparator, not from insertion
            // order.
            return CollectionsKt.sortedWith(arrayList, new ItemComparator());
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including the checked JSONException, even though the
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
