// Stands in for Material's SwipeDismissBehavior (replaces that one class; the rest of material
// stays): app.swipe.SwipeDismissCallback reads its settings as fields a, c, d, e, f. It drives a
// ViewDragHelper with that callback over the touch events the CoordinatorLayout hands it.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import app.swipe.SwipeDismissCallback;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** The drag helper, made on the first touch event. */
    public ViewDragHelper a;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either way. */
    public int c = 2;
    /** Fraction of the width a drag must pass to dismiss on release. */
    public float d = 0.5f;
    /** Fractions of the width where the fade starts and where the view is fully transparent. */
    public float e = 0.0f;
    public float f = 0.5f;
    public OnDismissListener listener;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (a == null) {
            a = ViewDragHelper.create(parent, new SwipeDismissCallback(this));
        }
        return parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())
                && a.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (a == null) {
            return false;
        }
        a.processTouchEvent(event);
        return true;
    }
}
