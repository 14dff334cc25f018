/*
 * Binds the battery ring widget's views and colours them from state's color LiveData. setState and
 * invalidateAll set dirty bits and request a rebind. executeBindings clears the bits, observes the
 * current color LiveData as local field 0, and applies its value to both texts, the main ring and
 * each ring in ringGroup. A change of that LiveData reaches onFieldChange, whose true result tells
 * ViewDataBinding to rebind.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import aris.hacker.launcher.R;
import aris.hacker.launcher.view.progress.RingProgressView;

import v1.RingWidgetState;

/**
 * Data binding of layout_meta_widget_battery: the battery ring widget. Its variable `state` holds
 * the colour (LiveData) that the texts and every ring take; with a lifecycle owner set, a new colour
 * rebinds by itself.
 */
public class MetaWidgetBatteryBinding extends ViewDataBinding {
    /** Dirty bits: the observed state.color, the state variable, everything. */
    private static final long DIRTY_COLOR = 1L, DIRTY_STATE = 2L, DIRTY_ALL = 4L;

    public final TextView percentText;
    public final RingProgressView percentRing;
    public final TextView labelText;
    public final ViewGroup ringGroup;
    private RingWidgetState mState;
    private long mDirtyFlags = DIRTY_ALL;

    public MetaWidgetBatteryBinding(View root) {
        // The count 1 reserves one observable slot, the slot 0 that executeBindings uses for the
        // color LiveData.
        super((Object) null, root, 1);
        percentText = root.findViewById(R.id.percent_text);
        percentRing = root.findViewById(R.id.percent_ring);
        labelText = root.findViewById(R.id.label_text);
        ringGroup = root.findViewById(R.id.ring_group);
        // The root tag is cleared before setRootTag stores this binding on the root; invalidateAll
        // then schedules the first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RingWidgetState getState() {
        return mState;
    }

    public void setState(RingWidgetState state) {
        mState = state;
        synchronized (this) {
            mDirtyFlags |= DIRTY_STATE;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the color LiveData, is observed; any other slot id is left unhandled.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= DIRTY_COLOR;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        MutableLiveData<Integer> color = mState == null ? null : mState.getColor();
        // Registering on every bind moves observation to the LiveData of the current state, so a
        // replaced state stops driving the colours.
        updateLiveDataRegistration(0, color);
        Integer value = color == null ? null : color.getValue();
        // Until the LiveData holds a value, the views keep their current colours.
        if (value == null) return;
        percentText.setTextColor(value);
        labelText.setTextColor(value);
        percentRing.setThemeColor(value);
        // Every child of ringGroup is cast to RingProgressView; a child of another type throws
        // ClassCastException here.
        for (int i = 0; i < ringGroup.getChildCount(); i++) {
            ((RingProgressView) ringGroup.getChildAt(i)).setThemeColor(value);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = DIRTY_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
