/*
 * Draws a field of hexagon outlines in which random cells brighten and then fade. Cell centres are
 * laid out once per size, on the first draw after onSizeChanged clears gridBuilt. Each animated
 * draw then may light a few idle cells, eases every cell's brightness, paints all the hexagons and
 * schedules the next frame. setColor changes both the fill colour and the outline paint.
 */
package aris.hacker.launcher.view;

import androidx.core.graphics.ColorUtils;

import kotlin.random.Random;

import kotlin.random.RandomKt;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import p1.HexCell;

// ------------------------------------------------------------------------
// Hex grid whose cells light up at random and fade out
// ------------------------------------------------------------------------
public final class HexGridView extends View {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public int color = Color.parseColor("#00FF00");
    public boolean animating = false;
    /**
     * Hexagon size unit, one fourteenth of the width, saved from the last grid build.
     */
    public float cellSize;
    public final android.graphics.Path hexPath;
    public final ArrayList<HexCell> cells;
    /**
     * Cleared on every size change, so the next draw rebuilds the cells for the new width and
     * height.
     */
    public boolean gridBuilt = false;
    /**
     * Counts animated draws only; cells are lit on every third one.
     */
    public long frame = 0;

    public HexGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        // the default style attribute is always 0, whatever is passed in
        super(context, attrs, 0);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        strokePaint.setColor(ColorUtils.setAlphaComponent(color, 85));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        cells = new ArrayList<>();
        hexPath = new android.graphics.Path();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gridBuilt = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w == 0 || h == 0) return;
        if (!gridBuilt) {
            cells.clear();
            // Rows are 1.52 and columns 1.75 times size apart, with odd rows shifted half a
            // column; a 280-pixel width gives size 20, columns 35 apart and rows 30.4 apart.
            float size = w / 14f;
            cellSize = size;
            float hw = size * 1.75f;
            float hh = size * 1.52f;
            int row = 0;
            // Starting one size before the edges and running one size past them fills the borders
            // with partial hexagons and always yields at least one cell.
            for (float y = -size; y < h + size; y += hh) {
                float xOff = row % 2 == 1 ? hw / 2f : 0f;
                for (float x = xOff + -size; x < w + size; x += hw) {
                    cells.add(new HexCell(x, y));
                }
                row++;
            }
            gridBuilt = true;
        }
        float size2 = cellSize;
        float pr = size2 * 0.9f;
        if (animating) {
            frame++;
            if (frame % 3 == 0) {
                int count;
                try {
                    // IntRange is inclusive, so 1 to 3 picks are made, and the same cell may be
                    // picked twice.
                    count = RandomKt.nextInt(Random.Default, new IntRange(1, 3));
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                for (int i = 0; i < count; i++) {
                    int index;
                    try {
                        index = RandomKt.nextInt(Random.Default, new IntRange(0, cells.size() - 1));
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    HexCell hexCell = cells.get(index);
                    // Cells that are already lit keep their current target and timer.
                    if (hexCell.timer <= 0) {
                        // Target brightness falls in [0.4, 1.0), and the cell holds it for 20 to
                        // 59 frames.
                        hexCell.target = (((float) Math.random()) * 0.6f) + 0.4f;
                        hexCell.timer = ((int) (Math.random() * 40)) + 20;
                    }
                }
            }
            Iterator<HexCell> it = cells.iterator();
            while (it.hasNext()) {
                HexCell c = it.next();
                if (c.timer > 0) {
                    c.timer--;
                    // Brightness closes 15% of the remaining gap each frame; heading from 0 toward
                    // 1 it reaches 0.15, then about 0.28.
                    c.brightness += (c.target - c.brightness) * 0.15f;
                } else {
                    c.target = 0f;
                    // Once the timer runs out, brightness decays by 8% a frame and falls from 1
                    // below the 0.01 fill cutoff after about 56 frames.
                    c.brightness *= 0.92f;
                }
            }
        }
        Iterator<HexCell> it2 = cells.iterator();
        while (it2.hasNext()) {
            HexCell c2 = it2.next();
            float f = c2.x;
            android.graphics.Path path = hexPath;
            path.reset();
            for (int i2 = 0; i2 < 6; i2++) {
                // Vertices sit every 60 degrees starting at -30, so one points straight up and one
                // straight down; radius 0.9 × size leaves gaps between neighbours.
                double angle = (i2 * 1.0471975511965976d) - 0.5235987755982988d;
                float hx = f + (((float) Math.cos(angle)) * pr);
                float hy = c2.y + (((float) Math.sin(angle)) * pr);
                if (i2 == 0) {
                    path.moveTo(hx, hy);
                } else {
                    path.lineTo(hx, hy);
                }
            }
            path.close();
            if (c2.brightness > 0.01f) {
                // Fill alpha is brightness × 120, so a fully lit cell reaches 120; the outline is
                // drawn after it on every cell.
                int alpha = RangesKt.coerceAtMost((int) (c2.brightness * 120), 255);
                fillPaint.setColor(ColorUtils.setAlphaComponent(color, alpha));
                canvas.drawPath(path, fillPaint);
            }
            canvas.drawPath(path, strokePaint);
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    public void setColor(int c) {
        color = c;
        strokePaint.setColor(ColorUtils.setAlphaComponent(c, 85));
        invalidate();
    }
}
