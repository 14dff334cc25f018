/*
 * Draws a rectangular outline filled with slanted stripes that creep one pixel to the right on
 * every frame; onDraw keeps itself running by invalidating at the end, and setColor recolors
 * outline and stripes together.
 */
package aris.hacker.launcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 条纹进度条组件
 * <p>
 * 效果描述
 * 边框内的斜条纹持续向右移动
 * 条纹与边框颜色相同
 */
public final class StripeProgressBar extends View {
    public float scrollOffset = 0f;
    public final float stripeWidth = 20f;
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 进度条背景边框
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        // 进度条
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(stripeWidth);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景边框
        canvas.drawRect(0, 0, getWidth(), getHeight(), strokePaint);

        // 绘制带滚动偏移的条纹
        float x = -stripeWidth * 1.5f + scrollOffset;
        // Stripes sit 30 px apart (1.5 × 20); this loop fills the space left of scrollOffset, e.g.
        // an offset of 70 gives stripes at 40 and 10 before x drops to -20 and the loop ends.
        while (x > 0) {
            // Each stripe runs 10 px past the top and bottom and leans left by the stroke width,
            // 20 px.
            canvas.drawLine(x, -10f, x - fillPaint.getStrokeWidth(), getHeight() + 10f, fillPaint);
            x -= stripeWidth * 1.5f;
        }
        x = 0;
        while (x < getWidth()) {
            canvas.drawLine(x + scrollOffset, -10f, x + scrollOffset - fillPaint.getStrokeWidth(), getHeight() + 10f, fillPaint);
            x += stripeWidth * 1.5f;
        }

        // The offset grows on every draw and invalidate schedules another draw, so the animation
        // never stops on its own.
        scrollOffset += 1f;
        invalidate();
    }

    public final void setColor(int color) {
        strokePaint.setColor(color);
        fillPaint.setColor(color);
    }
}
