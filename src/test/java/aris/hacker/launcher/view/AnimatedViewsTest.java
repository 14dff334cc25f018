/*
 * Tests the custom animated views by measuring and laying them out, then drawing them into a
 * bitmap canvas one frame per `draw` call, or by running the main looper. Each test then reads the
 * views' public fields. Every view started within a test shares one callback counter, so counts
 * add up across views.
 */
package aris.hacker.launcher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aris.hacker.launcher.view.progress.LineProgressView;
import aris.hacker.launcher.view.progress.VerticalLineProgressView;

import java.time.Duration;

import p1.HexCell;

@RunWith(RobolectricTestRunner.class)
public class AnimatedViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda increment it. It is not reset between views, so the
     * second terminal view's callback makes it 2.
     */
    private final int[] calls = {0};
    private final Function0 callback = () -> {
        calls[0]++;
        return Unit.INSTANCE;
    };

    /**
     * `EXACTLY` specs force the view to w×h. The terminal views only begin animating on this first
     * layout.
     */
    private static <T extends View> T laidOut(T view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        return view;
    }

    /**
     * The bitmap takes the view's laid-out size, so `laidOut` must run first; a zero width or
     * height makes `createBitmap` throw.
     */
    private static void draw(View view, int frames) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < frames; i++) view.draw(canvas);
    }

    /**
     * Sums brightness over every cell, used to compare the grid's lit state before and after
     * animation stops.
     */
    private static float brightness(HexGridView grid) {
        float sum = 0;
        for (HexCell cell : grid.cells) sum += cell.brightness;
        return sum;
    }

    @Test
    public void typewriterAndCodingViewTypeOneCharacterAtATimeThenCallBack() throws Exception {
        TypewriterTextView view = new TypewriterTextView(context, null);
        CodingView coding = new CodingView(context, null);
        StringBuilder lengths = new StringBuilder();
        view.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change appends the text length. "01234" means the text starts empty and grows
            // by one character per step up to "hack".
            public void afterTextChanged(android.text.Editable s) {
                lengths.append(s.length());
            }
        });
        view.typeText("hack", callback);
        coding.setCode(6, "x = 1");
        // Typing is timed, so the loop alternates real sleeps with idling the main looper. It
        // stops once the callback has fired and the coding view is no longer typing, or after 3 s.
        for (long end = System.currentTimeMillis() + 3000; (calls[0] == 0 || coding.typing) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls[0]);
        assertEquals("01234", lengths.toString());
        assertEquals("hack", view.getText().toString());
        assertFalse(coding.typing);
        assertEquals("x = 1", coding.typewriter.getText().toString());
    }

    @Test
    public void animatedViewsStepOncePerFrameAndOnlyWhileAnimating() {
        WaveformView wave = laidOut(new WaveformView(context, null), 200, 100);
        DNAHelixView helix = laidOut(new DNAHelixView(context, null), 100, 200);
        HexGridView grid = laidOut(new HexGridView(context, null), 280, 200);
        wave.animating = helix.animating = grid.animating = true;
        draw(wave, 1);
        draw(helix, 1);
        draw(grid, 6);
        // One animated frame advances the wave phase by 0.08 and the helix phase by 0.04. Six grid
        // frames light some cells.
        assertEquals(0.08f, wave.phase, 1e-6f);
        assertEquals(0.04, helix.phase, 1e-9);
        float lit = brightness(grid);
        assertTrue(lit > 0f);
        // With animating off, a draw leaves the phases, brightness and the grid's frame count
        // (still 6 from the six animated draws) unchanged.
        wave.animating = helix.animating = grid.animating = false;
        draw(wave, 1);
        draw(helix, 1);
        draw(grid, 1);
        assertEquals(0.08f, wave.phase, 1e-6f);
        assertEquals(0.04, helix.phase, 1e-9);
        assertEquals(6, grid.frame);
        assertEquals(lit, brightness(grid), 0f);
        BatteryView battery = laidOut(new BatteryView(context, null), 100, 100);
        StripeProgressBar stripes = laidOut(new StripeProgressBar(context, null), 100, 10);
        // After `setPercent(2)` and one frame, `currentPercent` is 1, so the battery steps toward
        // its target instead of jumping. Three stripe frames give an offset of 3, one per frame.
        battery.setPercent(2);
        draw(battery, 1);
        draw(stripes, 3);
        assertEquals(1, battery.currentPercent);
        assertEquals(3f, stripes.scrollOffset, 0f);
    }

    @Test
    public void terminalViewsStartOnFirstLayoutAndCallBackOnceExpanded() {
        TerminalLineView line = new TerminalLineView(context, null);
        TerminalWindowView window = new TerminalWindowView(context, null);
        // Starting before layout does not animate yet; the `animating` flags only turn on after
        // `laidOut`.
        line.start(callback);
        window.start(callback);
        assertFalse(line.animating || window.animating);
        laidOut(line, 1000, 10);
        laidOut(window, 1000, 500);
        assertTrue(line.animating && window.animating);
        // The first frame leaves the window's top unchanged. After 80 more frames its bounds have
        // expanded to within 1 px of the top-left corner.
        float top = window.bounds.top;
        draw(window, 1);
        assertEquals(top, window.bounds.top, 0f);
        // 40 frames are enough for the line to finish and call back exactly once.
        draw(line, 40);
        assertEquals(1, calls[0]);
        assertTrue(line.finished);
        draw(window, 80);
        assertEquals(2, calls[0]);
        assertTrue(window.bounds.left <= 1f && window.bounds.top <= 1f);
    }

    @Test
    public void progressViewsAnimateToTheirValue() {
        LineProgressView line = new LineProgressView(context, null);
        NumberTextView number = new NumberTextView(context, null);
        VerticalLineProgressView vertical = new VerticalLineProgressView(context, null);
        LineProgressView.animateProgress(line, 60);
        number.setNumberString("42");
        vertical.setProgress(80, true);
        // Three seconds of looper time let each value animation run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(60, line.progress);
        assertEquals("42", number.getText().toString());
        // the vertical line sweeps to 80, then falls back
        assertEquals(VerticalLineProgressView.DEFAULT_PROGRESS, vertical.progress);
    }
}
