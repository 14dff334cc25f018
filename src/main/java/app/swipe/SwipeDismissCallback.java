/*
 * Drives a horizontal swipe-to-dismiss gesture for a SwipeDismissBehavior through ViewDragHelper.
 * Only one pointer at a time can capture the view, and the view's left edge at capture becomes the
 * reference point. Moves are clamped to one view width on the side or sides allowed by behavior.c
 * and the layout direction, and alpha fades as the view travels. On release the view settles
 * either back at its start or a full width away. Vertical position never changes.
 */
package app.swipe;

import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.vm;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * A value of -1 means no pointer owns the drag; it is set in onViewCaptured and reset to -1 on
     * release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge of the view when captured; every clamp, fade and settle position is measured from
     * it.
     */
    public int startLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    /**
     * Refuses a second pointer while one already owns the drag, and otherwise lets
     * canSwipeDismissView decide.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        return (i == -1 || i == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    /**
     * Asking the parent not to intercept keeps an ancestor from taking over the touch stream once
     * the drag has started.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    /**
     * Alpha stays 1 up to startLeft + e × width, is 0 from startLeft + f × width, and falls
     * linearly between. Example: with startLeft 0, width 200, e 0.1 and f 0.6, the bounds are 20
     * and 120, so left 70 gives alpha 1 − 50/100 = 0.5.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float f = this.startLeft;
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        float f2 = (behavior.e * width) + f;
        float f3 = this.startLeft + (behavior.f * child.getWidth());
        float f4 = left;
        if (f4 <= f2) {
            child.setAlpha(1.0f);
        } else if (f4 >= f3) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((f4 - f2) / (f3 - f2))), 1.0f));
        }
    }

    /**
     * A c of 0 allows travel toward the end side only (right in left-to-right layouts, left in
     * right-to-left), 1 allows the opposite side, and any other value allows both. The range is
     * one view width. Example: with startLeft 10, width 100, c 0 and left-to-right layout, left
     * −30 clamps to 10 and 150 clamps to 110.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRtl = child.getLayoutDirection() == 1;
        int i = this.behavior.c;
        if (i == 0) {
            if (isRtl) {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = min + child.getWidth();
            }
        } else if (i == 1) {
            if (isRtl) {
                min = this.startLeft;
                max = min + child.getWidth();
            } else {
                min = this.startLeft - child.getWidth();
                max = this.startLeft;
            }
        } else {
            min = this.startLeft - child.getWidth();
            max = this.startLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    /**
     * A nonzero horizontal velocity is judged by its direction alone; with no velocity, the drag
     * must cover at least round(width × d) to dismiss. Example: with width 200 and d 0.5 the
     * threshold is 100, so an 80-pixel drag settles back at startLeft, while a 120-pixel drag to
     * the right settles at startLeft + 200.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View child, float xVel, float yVel) {
        this.activePointerId = -1;
        int width = child.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior behavior = this.behavior;
        int targetLeft;
        if (xVel != 0.0f) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int direction = behavior.c;
            // A fling dismisses only when it points along an allowed swipe direction
            boolean allowed;
            // Direction 2 accepts either sign, while 0 and 1 mirror each other under right-to-left
            // layout, matching the clamp ranges.
            if (direction == 2) {
                allowed = true;
            } else if (direction == 0) {
                allowed = isRtl ? xVel < 0.0f : xVel > 0.0f;
            } else if (direction == 1) {
                allowed = isRtl ? xVel > 0.0f : xVel < 0.0f;
            } else {
                allowed = false;
            }
            if (!allowed) {
                targetLeft = this.startLeft;
                dismiss = false;
            } else {
                // An allowed fling settles a full width away in the sign of the velocity.
                targetLeft = xVel < 0.0f ? this.startLeft - width : this.startLeft + width;
            }
        } else {
            int distance = child.getLeft() - this.startLeft;
            int round = Math.round(child.getWidth() * behavior.d);
            if (Math.abs(distance) < round) {
                targetLeft = this.startLeft;
                dismiss = false;
            } else {
                targetLeft = child.getLeft() < this.startLeft ? this.startLeft - width : this.startLeft + width;
            }
        }
        // The vm, built with the dismiss flag chosen above, is posted for the next animation frame
        // only when settleCapturedViewAt reports that the settle has further to move.
        if (behavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            vm settleRunnable = new vm(behavior, child, dismiss);
            child.postOnAnimation(settleRunnable);
        }
    }

    /**
     * Returning the current top keeps the view from ever moving vertically.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    /**
     * Reporting the width gives ViewDragHelper the nonzero horizontal range it needs before it
     * treats horizontal motion as a drag.
     */
    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
