/*
 * Builds and runs a list dialog, and is also the coroutine scope for its loading work.
 * showThemeDialog creates a fresh Job, inflates and binds the layout, shows the dialog, routes the
 * adapter's clicks to ItemClickAction with the package name, and launches ListLoadCoroutine to
 * fill the list. getCoroutineContext joins that job with the main dispatcher, so coroutines
 * launched here run on the main thread under the current showing's job. Calling it before
 * showThemeDialog throws.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.actions.ItemClickAction;
import adapter.ButtonAdapter;
import coroutines.BindingFunction;

import aris.hacker.launcher.databinding.DialogFolderListBinding;
import aris.hacker.launcher.ui.base.BaseDialog;


import java.util.LinkedHashSet;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class ThemeDialogController implements CoroutineScope {
    public final int kind;

    /**
     * Holds the Context for kinds 0 and 1, but a LinkedHashSet for kind 2, so every use has to
     * cast it.
     */
    public final Object context;
    public final ButtonAdapter themeAdapter;
    /**
     * Assigned in showThemeDialog; getCoroutineContext() fails while it is still null.
     */
    public Job job;

    /**
     * kind picks the row layout and the binder for the adapter. Every kind requires a non-null
     * context, even kind 2, which does not keep it.
     */
    public ThemeDialogController(Context context, int i3) {
        this.kind = i3;
        switch (i3) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.themeAdapter = new ButtonAdapter(2131558489, ItemBinders.DEFAULT);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                // Kind 2 stores an empty LinkedHashSet in place of the context.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                this.context = linkedHashSet;
                this.themeAdapter = new ButtonAdapter(2131558468, new BindingFunction(3, this));
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.themeAdapter = new ButtonAdapter(2131558478, new BindingFunction(5, this));
                return;
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every kind returns the job plus the main dispatcher. Before showThemeDialog has set job,
        // it throws for the uninitialized "job" property.
        switch (kind) {
            case 0: {
                Job currentJob = job;
                if (currentJob != null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    return currentJob.plus(Dispatchers.getMain());
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
            }
            case 1: {
                Job currentJob = job;
                if (currentJob != null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    return currentJob.plus(Dispatchers.getMain());
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
            }
            default: {
                Job currentJob = job;
                if (currentJob != null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    return currentJob.plus(Dispatchers.getMain());
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
            }
        }
    }

    public void showThemeDialog(String str) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        // A new job for each showing, so getCoroutineContext() scopes the coroutines of this dialog only.
        this.job = JobKt.Job(null);
        // The dialog and the inflater cast the context field to Context, so this method needs a
        // controller of kind 0 or 1.
        BaseDialog baseDialog = new BaseDialog((Context) this.context);
        View viewInflate = LayoutInflater.from((Context) this.context).inflate(2131558457, null, false);
        // i7 holds the id being looked up, so a missing child can be named by its resource in the
        // exception at the end.
        int i7 = 2131362213;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131362213);
        if (appCompatImageView != null) {
            i7 = 2131362480;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362480);
            if (recyclerView != null) {
                i7 = 2131362668;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362668);
                if (appCompatTextView != null) {
                    i7 = 2131362669;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362669);
                    if (relativeLayout != null) {
                        i7 = 2131362693;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362693);
                        if (textView != null) {
                            // All five children exist. The second text view and the relative
                            // layout are only required to be present; the binding keeps the root,
                            // the image, the list and the last text view.
                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                            DialogFolderListBinding binding = new DialogFolderListBinding(linearLayout, appCompatImageView, recyclerView, textView);
                            baseDialog.setContentView(linearLayout);
                            baseDialog.setCanceledOnTouchOutside(true);
                            // The dialog is shown before the list is wired, so the rows fill in
                            // after it appears.
                            baseDialog.show();
                            // Clicking the image view closes the dialog.
                            appCompatImageView.setOnClickListener(new DismissClickListener(baseDialog, 3));
                            // A vertical list (orientation 1), not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager((Context) this.context, 1, false));
                            ButtonAdapter appsAdapter = this.themeAdapter;
                            recyclerView.setAdapter(appsAdapter);
                            ItemClickAction clickAction = new ItemClickAction(this, baseDialog, str);
                            // Row clicks go to ItemClickAction, which holds this controller, the
                            // dialog and the package name.
                            appsAdapter.listener = clickAction;
                            // Launched in this scope, so the load runs on the main dispatcher as a
                            // child of this showing's job.
                            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListLoadCoroutine(binding, this, null));
                            // Set last. Dismissing the dialog passes this controller to
                            // CancelOnDismissListener with kind 3.
                            baseDialog.setOnDismissListener(new CancelOnDismissListener(3, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message names the first missing view
        // by its resource name.
        String strConcat = viewInflate.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(strConcat));
    }
}
