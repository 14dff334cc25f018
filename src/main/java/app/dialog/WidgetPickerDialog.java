/*
 * Shows either a widget picker or a folder editor dialog, and acts as the coroutine scope for work
 * started from them. Its context is the current job plus the main dispatcher, so a show method
 * must assign the job before anything launches. The picker loads widget descriptions from a JSON
 * config string into a two-column grid and fills a second horizontal list. It hands picks to
 * WidgetClickListener together with the caller's callback. The editor binds its views by id,
 * presets the name and icon from an existing folder and offers a five-column icon grid. It submits
 * through ActionClickListener kind 0.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.ButtonAdapter;
import aris.hacker.launcher.databinding.DialogEditFolderBinding;
import aris.hacker.launcher.ui.base.BaseDialog;
import config.ConfigFlags;
import app.home.data.HomeFolderEntity;
import app.billing.FolderIconCatalog;
import app.model.WidgetContext;
import app.delegate.MultiTypeDelegate;
import coroutines.BindingFunction;

import com.google.android.gms.internal.ads.Bl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper with two modes fixed at construction: mode 1 is the widget picker, any other value is the
 * folder editor. Each show call assigns a fresh job, and the dismiss listener cancels that job.
 */
public class WidgetPickerDialog implements CoroutineScope {
    /**
     * Stays null until showPicker or showEditDialog runs, and getCoroutineContext throws before
     * then.
     */
    public Job job;
    // 1 = widget picker, otherwise folder editor
    public final int mode;
    public final Context context;
    /**
     * Holds the selected icon resource name in editor mode, but in mode 1 it holds the adapter for
     * the picker's second list.
     */
    public Object iconName;
    public final ButtonAdapter adapter;

    public WidgetPickerDialog(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.context = context;
                this.adapter = new ButtonAdapter(2131558488, new BindingFunction(6, this));
                // In mode 1 this field holds the icon row adapter instead of a name.
                this.iconName = new ButtonAdapter(2131558490, WidgetTabBinder.INSTANCE);
                return;
            default:
                this.context = context;
                this.iconName = "ic_folder_default";
                this.adapter = new ButtonAdapter(2131558477, new BindingFunction(4, this));
                return;
        }
    }

    /**
     * Returns false for every index.
     */
    public boolean isEnabled(int i) {
        return false;
    }

    /**
     * Parses the config value as a JSON array and builds one WidgetContext from each element, in
     * order. An empty array gives an empty list, and any parse failure is rethrown unchecked.
     */
    public List loadWidgets() {
        try {
            String string = ConfigFlags.getString("meta_widget_list");
            JSONArray jsonArray = new JSONArray(string);
            int length = jsonArray.length();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < length; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                arrayList.add(new WidgetContext(json));
            }
            return arrayList;
        } catch (Throwable t) {
            // The throw statement satisfies the compiler, which cannot tell that sneakyThrow never
            // returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Needs mode 1, because the icon list casts iconName to a ButtonAdapter. The listener is only
     * passed to WidgetClickListener.
     */
    public void showPicker(Function1 listener) {
        // A fresh job is created on every call, which replaces the previous one. It must exist
        // before the launch at the end reads the coroutine context.
        this.job = JobKt.Job(null);
        BaseDialog dialog = new BaseDialog(this.context);
        dialog.setContentView(2131558459);
        // Views are looked up after show, and each lookup may return null, so every use is
        // null-checked.
        dialog.show();
        View rlTitle = dialog.findViewById(2131362669);
        if (rlTitle != null) {
            rlTitle.setOnClickListener(new DismissClickListener(dialog, 5));
        }
        // Cancels the job created above when the picker closes, which stops LoadWidgetsTask.
        dialog.setOnDismissListener(new CancelOnDismissListener(5, this));
        RecyclerView rvWidgets = (RecyclerView) dialog.findViewById(2131362487);
        if (rvWidgets != null) {
            rvWidgets.setLayoutManager(new GridLayoutManager(this.context, 2));
        }
        ButtonAdapter adapter = this.adapter;
        if (rvWidgets != null) {
            rvWidgets.setAdapter(adapter);
        }
        SpacingDecoration scrollListener = new SpacingDecoration(this, 2);
        if (rvWidgets != null) {
            rvWidgets.addItemDecoration(scrollListener);
        }
        // The widget list is parsed on the calling thread; if parsing throws, the click listener
        // below is never set.
        adapter.setItems(loadWidgets());
        adapter.listener = new WidgetClickListener(this, listener, dialog);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131362486);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            // In editor mode iconName is a String, so this cast holds only in mode 1.
            ButtonAdapter iconsAdapter = (ButtonAdapter) this.iconName;
            recyclerView.setAdapter(iconsAdapter);
            SpacingDecoration iconsScrollListener = new SpacingDecoration(this, 1);
            recyclerView.addItemDecoration(iconsScrollListener);
            Bl bl = new Bl(this, 15, dialog);
            iconsAdapter.listener = bl;
            // LoadWidgetsTask is launched only when the second recycler view exists.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWidgetsTask(this, null));
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        switch (this.mode) {
            case 0:
                Job job = this.job;
                if (job != null) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    return job.plus(Dispatchers.getMain());
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
            default:
                Job job2 = this.job;
                if (job2 != null) {
                    CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                    return job2.plus(Dispatchers.getMain());
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
        }
    }

    /**
     * A null entity means a new folder. The default title stays, and the icon resets to the
     * default.
     */
    public void showEditDialog(HomeFolderEntity homeFolderEntity) {
        this.job = JobKt.Job(null);
        Context context = this.context;
        BaseDialog dialog = new BaseDialog(context);
        View viewInflate = LayoutInflater.from(context).inflate(2131558453, null, false);
        // The variable i tracks the id being looked up, so that on failure it names the first view
        // that is missing.
        int i = 2131361951;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361951);
        if (tvCancel != null) {
            i = 2131361955;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(viewInflate, 2131361955);
            if (tvSubmit != null) {
                i = 2131362109;
                EditText etName = (EditText) ViewBindings.findChildViewById(viewInflate, 2131362109);
                if (etName != null) {
                    i = 2131362213;
                    AppCompatImageView icClose = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362213);
                    if (icClose != null) {
                        i = 2131362483;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362483);
                        if (recyclerView != null) {
                            i = 2131362668;
                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362668);
                            if (tvTitle != null) {
                                i = 2131362669;
                                RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362669);
                                if (rlTitle != null) {
                                    // The binding is built only after every view is found, and it
                                    // is later passed to the submit listener.
                                    DialogEditFolderBinding binding = new DialogEditFolderBinding((LinearLayout) viewInflate, tvCancel, tvSubmit, etName, icClose, recyclerView, tvTitle);
                                    dialog.setContentView(viewInflate);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();
                                    if (homeFolderEntity != null) {
                                        tvTitle.setText(context.getString(2131886257));
                                        etName.setText(homeFolderEntity.name);
                                        this.iconName = homeFolderEntity.iconResName;
                                    } else {
                                        // The reset matters because iconName may still hold the
                                        // icon of a folder edited earlier.
                                        this.iconName = "ic_folder_default";
                                    }
                                    icClose.setOnClickListener(new DismissClickListener(dialog, 1));
                                    // Five icons are shown per row.
                                    recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                                    ButtonAdapter adapter = this.adapter;
                                    recyclerView.setAdapter(adapter);
                                    adapter.listener = new MultiTypeDelegate(5, this);
                                    adapter.setItems(FolderIconCatalog.FOLDER_ICONS_LIST);
                                    tvCancel.setOnClickListener(new DismissClickListener(dialog, 2));
                                    // Submit reads the name from the binding and saves through
                                    // this helper's scope. It also gets the entity, which may be
                                    // null.
                                    tvSubmit.setOnClickListener(new ActionClickListener(binding, this, dialog, homeFolderEntity, 0));
                                    // Cancels any save still running when the editor is dismissed.
                                    dialog.setOnDismissListener(new CancelOnDismissListener(1, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so there is no runtime check and the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
