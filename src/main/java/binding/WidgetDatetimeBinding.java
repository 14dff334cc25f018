/*
 * Holds the clock widget's views, handed in already found, and keeps the empty behaviour of
 * LayoutBinding except for its own dirty flags. mapBindings, setRootTag and requestRebind only
 * make ViewDataBinding's protected calls public and forward them. executeBindings only clears
 * mDirtyFlags, so no values are written to the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.HorizontalLineView;

/**
 * Data binding of layout_widget_datetime (the clock widget). The mapper builds it: it maps the
 * views (tags "binding_1".."binding_9", and the two rows through sViewsWithIds), resets their tags
 * and requests the first rebind, through the members below that it may call.
 */
public class WidgetDatetimeBinding extends LayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two rows take slots 10 and 11, after the nine tagged views, so mapBindings needs
        // numBindings of at least 12 to hold them.
        sViewsWithIds.put(R.id.datetime_time_row, 10);
        sViewsWithIds.put(R.id.datetime_date_row, 11);
    }

    public final HorizontalLineView line1;
    public final HorizontalLineView line2;
    public final HorizontalLineView line3;
    public final AppCompatTextView text1;
    public final TextView text2;
    public final AppCompatTextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    /**
     * Public and never set inside this class, so it stays 0 unless outside code changes it; while
     * 0, hasPendingBindings reports false.
     */
    public long mDirtyFlags;

    public WidgetDatetimeBinding(View root, HorizontalLineView line1, HorizontalLineView line2, HorizontalLineView line3,
                                 AppCompatTextView text1, TextView text2, AppCompatTextView text3, TextView text4,
                                 TextView text5, TextView text6) {
        super(root);
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                       ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Public static wrapper around the protected ViewDataBinding.mapBindings; the returned
        // array holds each mapped view at its slot index.
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
