/*
 * Checks that ViewAnimationHandler joins a group of three animators into one start and one end per
 * run. Only the first start reaches the listener, the end arrives only with the third end, and the
 * group's running flag is cleared at that point. The second run checks that all of this resets.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationHandlerTest {
    /**
     * These count the group listener's calls across both runs.
     */
    private int starts;
    private int ends;

    @Test
    public void groupEndFiresOnceAfterTheLastAnimator() {
        RingWidgetState group = new RingWidgetState();
        group.listener = new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                starts++;
            }

            @Override
            public void onAnimationEnd(View view) {
                ends++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // Three animators are queued on the same view, so the handler should wait for three ends
        // before reporting the group's end.
        group.play(ViewCompat.animate(view)).play(ViewCompat.animate(view)).play(ViewCompat.animate(view));
        ViewAnimationHandler handler = new ViewAnimationHandler(group);

        for (int run = 1; run <= 2; run++) {
            // The group is marked running before each run, so the second pass shows that the first
            // group end left the handler ready again.
            group.running = true;
            for (int i = 0; i < 3; i++) {
                handler.onAnimationStart(view);
            }
            handler.onAnimationEnd(view);
            handler.onAnimationEnd(view);
            // the start went through once; the end waits for the third animator
            assertEquals(run, starts);
            assertEquals(run - 1, ends);
            assertTrue(group.running);
            handler.onAnimationEnd(view);
            assertEquals(run, ends);
            assertFalse(group.running);
        }
    }
}
