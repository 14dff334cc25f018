/*
 * Checks that `InterceptRelativeLayout` takes every touch. `onInterceptTouchEvent` returns true
 * for a down event, and a down/up pair dispatched over its 100×100 child never reaches the child's
 * touch listener.
 */
package aris.hacker.launcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptRelativeLayoutTest {

    @Test
    public void childrenNeverReceiveTouches() {
        InterceptRelativeLayout layout = new InterceptRelativeLayout(RuntimeEnvironment.getApplication(), null);
        // The counter is an array so the listener lambda can increment it.
        int[] childTouches = {0};
        Button child = new Button(layout.getContext());
        child.setOnTouchListener((View v, MotionEvent e) -> { childTouches[0]++; return true; });
        layout.addView(child, new RelativeLayout.LayoutParams(100, 100));
        // Measuring and laying out give the child real bounds covering (50, 50). Without this the
        // child could not be hit, and the zero count would prove nothing.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 50f, 0);
        assertTrue(layout.onInterceptTouchEvent(down));
        layout.dispatchTouchEvent(down);
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 50f, 50f, 0));
        assertEquals(0, childTouches[0]);
    }
}
