package app.anim;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

/**
 * Listens for an animation's lifecycle to apply a target visibility to a view once it
 * finishes, or to set it visible when the animation starts. Also tracks how many views in a
 * group have completed so the group-level end callback can fire.
 */
public final class ViewAnimationHandler extends ViewPropertyAnimatorListenerAdapter {
    /**
     * Selects the mode: 0 is a group of animators with a RingWidgetState target, 1 is a single
     * view with a ToolbarWidgetWrapper target.
     */
    public final int kind;

    // In the group case, counts finished animations; when it reaches the size of the
    // animator list, the group's end callback is invoked. In the single case it holds
    // the visibility to apply at the end.
    public int counter;
    /**
     * In the group case this makes the start callback fire once per run until the last animator
     * ends. In the single case, onAnimationCancel sets it so the end visibility is skipped.
     */
    public boolean cancelled;
    public final Object target;

    // For the group case, target is the widget state so we can call its callbacks.
    public ViewAnimationHandler(RingWidgetState group) {
        this.kind = 0;
        this.target = group;
        this.cancelled = false;
        this.counter = 0;
    }

    // For the single case, target is the view binding whose visibility we toggle.
    public ViewAnimationHandler(ToolbarWidgetWrapper binding, int targetVisibility) {
        this.kind = 1;
        this.target = binding;
        this.counter = targetVisibility;
        this.cancelled = false;
    }

    @Override
    public final void onAnimationStart(View view) {
        switch (kind) {
            case 0:
                if (!cancelled) {
                    cancelled = true;
                    RingWidgetState group = (RingWidgetState) target;
                    ViewPropertyAnimatorListener callback = group.listener;
                    if (callback != null) {
                        callback.onAnimationStart(null);
                    }
                }
                break;
            case 1:
                ToolbarWidgetWrapper viewBinding = (ToolbarWidgetWrapper) target;
                viewBinding.getViewGroup().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        switch (kind) {
            case 1:
                // This is never cleared here, so after one cancel later ends of this handler also
                // leave visibility unchanged.
                cancelled = true;
                break;
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        switch (kind) {
            case 0:
                counter++;
                RingWidgetState group = (RingWidgetState) target;
                // With 3 animators, only the third end fires the callback. The counter, flag and
                // running state are reset so the next run counts from zero.
                if (counter == group.animators.size()) {
                    ViewPropertyAnimatorListener callback = group.listener;
                    if (callback != null) {
                        callback.onAnimationEnd(null);
                    }
                    counter = 0;
                    cancelled = false;
                    group.running = false;
                }
                break;
            case 1:
                if (!cancelled) {
                    ToolbarWidgetWrapper viewBinding = (ToolbarWidgetWrapper) target;
                    viewBinding.getViewGroup().setVisibility(counter);
                }
                break;
        }
    }
}
