package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A data binding of a layout that declares no variables: nothing to observe or rebind. */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(View root) {
        super((Object) null, root, 0);
        // The root's "layout/<name>_0" tag has been checked by the mapper; the binding takes its place.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
