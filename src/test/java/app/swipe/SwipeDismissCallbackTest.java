/*
 * Tests SwipeDismissCallback against a real SwipeDismissBehavior inside a Robolectric activity.
 * First it checks horizontal clamping for three values of the behavior's c field. Then a
 * ViewDragHelper built on the callback replays drags and releases. The behavior's listener records
 * the dismissed view, and the main looper is idled so each settle finishes before its asserts. The
 * child is laid out and captured before any clamp is asked for.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {

    private final SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
    private final SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    /**
     * Set only by the behavior's listener, so it stays null until a release ends in dismissal.
     */
    private View dismissed;

    /**
     * Stores direction in the behavior's c field, then asks the callback to clamp the proposed
     * left; the dx argument is passed as 0.
     */
    private int clamp(View child, int direction, int left) {
        behavior.c = direction;
        return callback.clampViewPositionHorizontal(child, left, 0);
    }

    /** Drags the captured card by dx, lets go, and lets the settle run out. */
    private void dragAndRelease(ViewDragHelper helper, View child, int dx) {
        // Capturing directly puts the helper into dragging, so the ACTION_UP below counts as the
        // end of a drag and reaches the callback's release handling.
        helper.captureChildView(child, 0);
        // The view is moved by hand, not by move events, so the release sees the offset but no
        // fling speed.
        child.offsetLeftAndRight(dx);
        helper.processTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 10, 0));
        // Advancing the paused main looper two seconds lets the settle animation posted by the
        // release run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void clampsByDirectionAndSettlesToDismissOrBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        parent.addView(child, new CoordinatorLayout.LayoutParams(100, 50));
        activity.setContentView(parent);
        // Idling lays out the child at 100 x 50, and that width of 100 is the bound the clamps
        // below return.
        shadowOf(Looper.getMainLooper()).idle();
        callback.onViewCaptured(child, 0);

        // The asserts pin down the bounds: with c at 0, left stays in 0..100 (−30 gives 0, 150
        // gives 100); at 1 in −100..0; at 2 in −100..100 (−40 passes, −140 gives −100).
        assertEquals(0, clamp(child, 0, -30));
        assertEquals(100, clamp(child, 0, 150));
        assertEquals(0, clamp(child, 1, 30));
        assertEquals(-100, clamp(child, 1, -150));
        assertEquals(-40, clamp(child, 2, -40));
        assertEquals(-100, clamp(child, 2, -140));

        behavior.c = 0;
        behavior.setListener(view -> dismissed = view);
        ViewDragHelper helper = ViewDragHelper.create(parent, callback);
        behavior.a = helper;

        // less than half the width: snaps back, not dismissed
        dragAndRelease(helper, child, 20);
        assertEquals(0, child.getLeft());
        assertNull(dismissed);

        // past half the width: slides out to the end and is dismissed
        dragAndRelease(helper, child, 60);
        assertEquals(100, child.getLeft());
        assertSame(child, dismissed);

        // any direction: dragged a little right, then flung left, it leaves on the left
        behavior.c = 2;
        // The dismissal above left the child at 100, so this brings it back to 0 before the next
        // gesture.
        child.offsetLeftAndRight(-100);
        // Each row holds the action, event time in ms and x. The finger goes 50 to 80, then back
        // 10 px every 10 ms to 60. The net move is 10 px right, but the last steps are a leftward
        // fling of about 1000 px/s.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0, 50}, {MotionEvent.ACTION_MOVE, 300, 80}, {MotionEvent.ACTION_MOVE, 310, 70}, {MotionEvent.ACTION_UP, 320, 60}};
        for (int[] move : moves) {
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState, so y stays
            // at 10 inside the 50 px tall child.
            helper.processTouchEvent(MotionEvent.obtain(0, move[1], move[0], move[2], 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-100, child.getLeft());
    }
}
