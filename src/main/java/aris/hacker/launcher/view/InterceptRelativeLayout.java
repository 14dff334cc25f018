/*
 * Relative layout that takes every touch gesture for itself, so none reach its children.
 */
package aris.hacker.launcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Provides a relative layout that intercepts all touch events.
 */
public final class InterceptRelativeLayout extends RelativeLayout {

    public InterceptRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true from the first down event sends the whole gesture to this layout's own
        // onTouchEvent.
        return true;
    }
}
