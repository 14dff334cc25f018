/*
 * Draws one line, horizontal when mode is 0 and vertical otherwise, that grows from a centered
 * segment a tenth of the view's size out to its edges and then calls a completion callback. A
 * start before the first layout is parked in pendingStart, which onLayout runs once the view has a
 * size. Each onDraw moves both ends outward by expansionStep and invalidates until the leading
 * edge is at most 1 px from the border.
 */
package aris.hacker.launcher.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import aris.hacker.launcher.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import pending.PendingStart;

import effects.CallbackDefaults;

/**
 * 终端线条
 * <p>
 * 效果描述
 * 横向时，从中间向两侧逐步展开宽度
 * 纵向时，逐步增大高度
 * <p>
 * 动画效果
 * 展开完成后回调监听器
 */
public final class TerminalLineView extends View {
    private static final String TAG = "TerminalLineView";
    public final boolean logEnabled = true;

    public static final int DEFAULT_VALUE = 0;

    public final int mode;

    public boolean laidOut = false;
    public final float marginRatio = 0.1f;

    //动画时长（ms）
    public final long durationMs = 1_000L;
    public float expansionStep;

    public final Paint linePaint = new Paint();

    public boolean animating = false;
    public boolean finished = false;

    //水平方向
    public float leftEdge, rightEdge;

    //垂直方向
    public float topEdge, bottomEdge;

    //缓存当前视图矩形
    public final RectF bounds = new RectF();

    //监听动画完成
    public Function0 onComplete = CallbackDefaults.DEFAULT_ANIMATION_CALLBACK;

    //首次布局时执行
    public Lambda pendingStart = CallbackDefaults.DEFAULT_PENDING;

    public TerminalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 读取自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TerminalLineView, 0, 0);
        try {
            // Attribute index 1 selects the mode and index 0 the line color, white when unset.
            mode = a.getInt(1, 0);
            linePaint.setColor(a.getColor(0, Color.WHITE));
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
    }


    /**
     * 开始播放动画
     */
    public final void start(Function0 callback) {
        if (!laidOut) {
            // Before layout the width and height are still zero, so the start is stored for
            // onLayout to run.
            pendingStart = new PendingStart(this, 3, callback);
            return;
        }
        // A start during a running animation is ignored, and its callback is never called.
        if (animating) {
            return;
        }
        animating = true;
        onComplete = callback;
        final boolean isHorizontal = mode == DEFAULT_VALUE;
        if (isHorizontal) {
            float totalWidth = getWidth();
            float gapWidth = totalWidth * marginRatio;
            // For a width of 1000: gap 100, start edges 450 and 550, and 1000/40 is long division
            // giving 25, so each frame moves each end by 18 px.
            float startLeft = (totalWidth - gapWidth) / 2f;
            float startRight = totalWidth - startLeft;
            float totalDistance = startLeft;
            expansionStep = totalDistance / (durationMs / 40);
            leftEdge = startLeft;
            rightEdge = startRight;
        } else {
            float totalHeight = getHeight();
            float gapHeight = totalHeight * marginRatio;
            float startTop = (totalHeight - gapHeight) / 2f;
            float startBottom = totalHeight - startTop;
            // Same split vertically: a height of 500 gives edges 225 and 275 and a step of 9 px
            // per frame.
            expansionStep = startTop / (durationMs / 40);
            topEdge = startTop;
            bottomEdge = startBottom;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final boolean isHorizontal = mode == DEFAULT_VALUE;
        if (isHorizontal) {
            canvas.drawLine(leftEdge, getHeight() / 2f,
                    rightEdge, getHeight() / 2f, linePaint);
            if (animating) {
                // With the 18 px step the left edge reaches 0 after 25 draws; the step is applied
                // per draw, so the real duration follows the frame rate.
                if (leftEdge > 1f) {
                    leftEdge -= expansionStep;
                    rightEdge += expansionStep;
                    invalidate();
                    if (logEnabled) Log.d(TAG, "expanding width...");
                } else {
                    //开始绘制结束符号
                    canvas.drawLine(leftEdge, 0, leftEdge, getHeight(), linePaint);
                    canvas.drawLine(rightEdge - linePaint.getStrokeWidth(), 0, rightEdge - linePaint.getStrokeWidth(), getHeight(), linePaint);

                    animating = false;
                    finished = true;
                    // The caller's callback runs once, then is replaced by a default so it is not
                    // held or called again.
                    onComplete.invoke();
                    onComplete = CallbackDefaults.LINE_HORIZONTAL_DONE;
                    if (logEnabled) Log.d(TAG, "finished");
                }
            }
        } else {
            canvas.drawLine(0, topEdge, 0, bottomEdge, linePaint);
            if (topEdge > 1f) {
                topEdge -= expansionStep;
                bottomEdge += expansionStep;
                invalidate();
                if (logEnabled) Log.d(TAG, "expanding height...");
            } else {
                animating = false;
                onComplete.invoke();
                onComplete = CallbackDefaults.LINE_VERTICAL_DONE;
                if (logEnabled) Log.d(TAG, "finished");
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first layout runs whatever pendingStart holds, either the default or the start
        // parked by an early call.
        if (!laidOut) {
            laidOut = true;
            ((Function0) pendingStart).invoke();
        } else {
            // After the animation has finished, later layouts reset bounds to the full view size.
            if (finished) {
                //更新最终矩形
                bounds.left = 0;
                bounds.top = 0;
                bounds.right = getWidth();
                bounds.bottom = getHeight();
            }
        }
    }

    public final void setColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }
}
