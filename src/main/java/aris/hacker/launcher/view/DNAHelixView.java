/*
 * Draws an animated double helix: two strands of 61 points, half a turn apart, wound twice down
 * the view's height, with rungs between them and dots on the nearer points. onDraw recomputes
 * every point from phase, then paints in depth order. The order is back rungs, back strand
 * segments, front rungs, front strand segments and finally the front dots, so nearer parts cover
 * farther ones. While animating is true, each draw advances phase and schedules the next frame.
 */
package aris.hacker.launcher.view;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

// ------------------------------------------------------------------------
// DNA Double Helix
// ------------------------------------------------------------------------
public final class DNAHelixView extends View {
    public final Paint strokePaint;
    public final Paint thinPaint;
    public final Paint fillPaint;
    public final Paint glowPaint;
    public int color = Color.parseColor("#00FF00");
    public double phase = 0;
    public boolean animating = false;
    /**
     * Per-point x, y and depth for strand A, with strand B on the next line; they start empty and
     * are sized on the first draw.
     */
    public float[] xA = new float[0], yA = new float[0], depthA = new float[0];
    public float[] xB = new float[0], yB = new float[0], depthB = new float[0];
    public final int segmentCount = 60;

    public DNAHelixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DNAHelixView(Context context, AttributeSet attrs, int defStyleAttr) {
        // the default style attribute is always 0, whatever is passed in
        super(context, attrs, 0);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3f);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(1.5f);
        thinPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(8f);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void drawNode(Canvas canvas, float x, float y, float depth) {
        int alpha;
        if (depth < 0) return;
        // Nearer points get bigger, more opaque dots. Depth 1 gives radius 5 and alpha 255; depth
        // 0 gives radius 3 and alpha 153. Each dot has a glow ring 3 pixels wider at a quarter of
        // that alpha.
        float radius = 3f + depth * 2f;
        alpha = RangesKt.coerceAtMost((int) ((0.6f + depth * 0.4f) * 255), 255);
        fillPaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
        canvas.drawCircle(x, y, radius, fillPaint);
        glowPaint.setColor(ColorUtils.setAlphaComponent(color, alpha / 4));
        canvas.drawCircle(x, y, radius + 3f, glowPaint);
    }

    // back == true draws the segments behind the axis, back == false those in front
    public void drawStrands(Canvas canvas, float[] xs, float[] ys, float[] depths, boolean back, boolean drawLines) {
        int alpha;
        // Segment i joins point i to point i+1 and is classed as front or back by the depth of its
        // start point alone.
        for (int i = 0; i < xs.length - 1; i++) {
            float depth = depths[i];
            boolean isFront = depth >= 0;
            if (isFront != back) {
                float strength = Math.abs(depth);
                if (isFront) {
                    // Depth 1 in front gives 255; depth -1 behind gives (0.15 + 0.2) × 255 = 89.
                    alpha = (int) ((0.6f + strength * 0.4f) * 255);
                } else {
                    alpha = (int) ((0.15f + strength * 0.2f) * 255);
                }
                // With drawLines false the alpha is scaled by 204/255, so strand B is drawn at 80%
                // of strand A's opacity; 255 becomes 204.
                alpha = RangesKt.coerceAtMost(RangesKt.coerceAtMost(alpha, 255) * (drawLines ? 255 : 204) / 255, 255);
                strokePaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
                strokePaint.setStrokeWidth(isFront ? 3f : 1.5f);
                canvas.drawLine(xs[i], ys[i], xs[i + 1], ys[i + 1], strokePaint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int alpha;
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A view with no size yet returns before the phase step, so it neither draws nor keeps
        // animating.
        if (w == 0 || h == 0) return;
        float centerX = w / 2f;
        // The strands swing 0.32 of the width to each side of centre, between 32 and 168 on a
        // 200-pixel view.
        float radius = w * 0.32f;
        float yStep = h / (float) segmentCount;
        int numPoints = segmentCount + 1;
        if (xA.length != numPoints) {
            xA = new float[numPoints];
            yA = new float[numPoints];
            depthA = new float[numPoints];
            xB = new float[numPoints];
            yB = new float[numPoints];
            depthB = new float[numPoints];
        }
        for (int i = 0; i < numPoints; i++) {
            float t = i / (float) segmentCount;
            float y = i * yStep;
            // t runs from 0 to 1 down the view, so 4π gives two full turns; with phase 0, point 15
            // sits at angle π, a quarter of the way down.
            double angle = t * 3.141592653589793d * 4.0d + phase;
            // Depth is the cosine and x offset the sine of the same angle, so depth 1 faces the
            // viewer on the centre line; strand B adds π and sits opposite.
            depthA[i] = (float) Math.cos(angle);
            depthB[i] = (float) Math.cos(angle + 3.141592653589793d);
            xA[i] = centerX + ((float) Math.sin(angle)) * radius;
            xB[i] = centerX + ((float) Math.sin(angle + 3.141592653589793d)) * radius;
            yA[i] = y;
            yB[i] = y;
        }
        IntProgression intProgression2 = RangesKt.reversed(RangesKt.until(0, numPoints));
        int i2 = intProgression2.getFirst();
        int last2 = intProgression2.getLast();
        int step2 = intProgression2.getStep();
        if ((step2 > 0 && i2 <= last2) || (step2 < 0 && last2 <= i2)) {
            while (true) {
                // A rung belongs to this back pass only when the average of its two end depths is
                // below zero; the next pass draws the rest.
                float avgDepth = (depthA[i2] + depthB[i2]) / 2f;
                if (avgDepth < 0) {
                    alpha = RangesKt.coerceAtMost((int) ((0.2f + Math.abs(avgDepth) * 0.3f) * 255), 255);
                    thinPaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
                    canvas.drawLine(xA[i2], yA[i2], xB[i2], yB[i2], thinPaint);
                }
                if (i2 == last2) {
                    break;
                } else {
                    i2 += step2;
                }
            }
        }
        drawStrands(canvas, xA, yA, depthA, true, true);
        drawStrands(canvas, xB, yB, depthB, true, false);
        IntProgression intProgression3 = RangesKt.reversed(RangesKt.until(0, numPoints));
        int i3 = intProgression3.getFirst();
        int last3 = intProgression3.getLast();
        int step3 = intProgression3.getStep();
        if ((step3 > 0 && i3 <= last3) || (step3 < 0 && last3 <= i3)) {
            while (true) {
                float avgDepth2 = (depthA[i3] + depthB[i3]) / 2f;
                if (avgDepth2 >= 0) {
                    alpha = RangesKt.coerceAtMost((int) ((0.4f + Math.abs(avgDepth2) * 0.6f) * 255), 255);
                    thinPaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
                    canvas.drawLine(xA[i3], yA[i3], xB[i3], yB[i3], thinPaint);
                }
                if (i3 == last3) {
                    break;
                } else {
                    i3 += step3;
                }
            }
        }
        drawStrands(canvas, xA, yA, depthA, false, true);
        drawStrands(canvas, xB, yB, depthB, false, false);
        IntProgression intProgression4 = RangesKt.reversed(RangesKt.until(0, numPoints));
        int i4 = intProgression4.getFirst();
        int last4 = intProgression4.getLast();
        int step4 = intProgression4.getStep();
        if ((step4 > 0 && i4 <= last4) || (step4 < 0 && last4 <= i4)) {
            while (true) {
                // drawNode skips points with negative depth, so this pass leaves dots only on the
                // front.
                drawNode(canvas, xA[i4], yA[i4], depthA[i4]);
                drawNode(canvas, xB[i4], yB[i4], depthB[i4]);
                if (i4 == last4) {
                    break;
                } else {
                    i4 += step4;
                }
            }
        }
        if (animating) {
            // At 0.04 radians per frame, one full turn of phase takes about 157 frames.
            phase += 0.04d;
            postInvalidateOnAnimation();
        }
    }

    public void setColor(int c) {
        color = c;
        invalidate();
    }
}
