/*
 * Draws an oscilloscope-style panel: a faint 8 × 8 grid, a brighter center line, and four overlaid
 * sine waves that differ in cycle count, amplitude, phase offset and alpha. Each wave is traced as
 * a path and stroked twice, a wide faint glow under a thin line. While animating is true every
 * draw advances phase and schedules the next frame, so the waves scroll.
 */
package aris.hacker.launcher.view;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import effects.WaveSpec;

public final class WaveformView extends View {
    public final List<WaveSpec> waves;
    public final Paint mainPaint;
    public final Paint glowPaint;
    public final Paint gridPaint;
    public final Path wavePath;

    public boolean animating;
    public float phase = 0f;
    //波形颜色 绿色
    public int waveColor = Color.parseColor("#00FF00");

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);

        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(2f);
        mainPaint.setColor(waveColor);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(0.5f);
        // Grid lines use alpha 48 of 255 on the wave color.
        gridPaint.setColor(ColorUtils.setAlphaComponent(waveColor, 48));

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(6f);
        glowPaint.setColor(ColorUtils.setAlphaComponent(waveColor, 64));

        wavePath = new Path();

        waves = CollectionsKt.listOf(new WaveSpec[]{
                new WaveSpec(2.0f, 0.35f, 0f, 0xff),
                new WaveSpec(3.5f, 0.20f, 1.2f, 0xaa),
                new WaveSpec(5.0f, 0.12f, 2.8f, 0x66),
                new WaveSpec(1.2f, 0.25f, 4.0f, 0x88)
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cy = h / 2f;

        // 水平网格线
        for (int i = 1; i < 8; i++) {
            // i from 1 to 7 draws the seven inner lines that cut the height into eight bands; the
            // borders are left undrawn.
            float y = h * i / 8;
            canvas.drawLine(0, y, w, y, gridPaint);
        }
        // 垂直网格线
        for (int i = 1; i < 8; i++) {
            float x = w * i / 8;
            canvas.drawLine(x, 0, x, h, gridPaint);
        }

        // 中心参考线
        gridPaint.setStrokeWidth(1f);
        canvas.drawLine(0, cy, w, cy, gridPaint);
        // The width is restored because the next frame's grid uses the same paint.
        gridPaint.setStrokeWidth(0.5f);

        // 绘制波形
        for (WaveSpec wave : waves) {
            wavePath.reset();
            int alpha = wave.alpha;
            mainPaint.setColor(ColorUtils.setAlphaComponent(waveColor, alpha));
            // Glow alpha is a fifth of the wave's, e.g. 0xff gives 51, replacing the 64 set in the
            // constructor and setColor.
            glowPaint.setColor(ColorUtils.setAlphaComponent(waveColor, alpha / 5));

            boolean first = true;
            // Samples every 2 px from 0 up to and including the width.
            for (float x = 0; x <= w; x += 2) {
                float norm = x / w;
                // norm runs 0 to 1, so a wave spans its cycles count of full periods across the
                // width; 2.0 cycles gives two crests.
                float angle = norm * (float) Math.PI * 2f * wave.cycles + phase + wave.phaseOffset;
                // amplitude is a fraction of half the height: h 400 with 0.35 swings 70 px around
                // cy 200, from 130 to 270.
                float y = (float) Math.sin(angle) * cy * wave.amplitude + cy;
                if (first) {
                    wavePath.moveTo(x, y);
                    first = false;
                } else {
                    wavePath.lineTo(x, y);
                }
            }
            // Glow first so the thin line lands on top.
            canvas.drawPath(wavePath, glowPaint);
            canvas.drawPath(wavePath, mainPaint);
        }

        if (!animating) {
            return;
        }
        phase += 0.08f;
        // Requests the next frame on the display's animation timing rather than redrawing at once.
        postInvalidateOnAnimation();
    }

    public final void setColor(int waveColor) {
        this.waveColor = waveColor;
        mainPaint.setColor(waveColor);
        gridPaint.setColor(ColorUtils.setAlphaComponent(waveColor, 48));
        glowPaint.setColor(ColorUtils.setAlphaComponent(waveColor, 64));
        invalidate();
    }
}
