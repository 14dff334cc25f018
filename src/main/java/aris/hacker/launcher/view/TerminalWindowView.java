/*
 * Draws a rectangular border that grows in two phases: from a centered box it first widens to the
 * left and right edges, then heightens to the top and bottom, and finally calls the completion
 * callback. A start before the first layout is parked in pendingStart and run from onLayout once
 * the view has a size. Starting also builds a SoundPool and loads a sound. Each onDraw grows
 * bounds by one step and invalidates until both phases are done.
 */
package aris.hacker.launcher.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import aris.hacker.launcher.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import pending.PendingStart;

import effects.CallbackDefaults;
import effects.SoundLoadListener;

/**
 * 终端窗口视图
 * <p>
 * 效果描述
 * 水平方向，逐步展开宽度
 * 水平方向完成后，增大高度
 * 开始展开时播放音效
 * <p>
 * 动画效果
 * 展开完成后回调监听器
 */
public final class TerminalWindowView extends View {
    private static final String TAG = "TerminalConsoleView";
    public final boolean logEnabled = true;

    public static final int DEFAULT_STATE = 0;

    public boolean viewCreated = false;
    public final float verticalMarginRatio = .05f;
    public final float horizontalMarginRatio = .6f;

    //动画时长（ms）
    public final long durationMs = 1_000L;

    public float horizontalStep, verticalStep;

    public final Paint borderPaint = new Paint();

    public boolean animating = false;

    //缓存当前视图矩形
    public final RectF bounds = new RectF();

    //监听动画完成
    public Function0 onFinished = CallbackDefaults.WINDOW_DEFAULT_CALLBACK;

    //首次布局时执行
    public Lambda pendingStart = CallbackDefaults.WINDOW_DEFAULT_PENDING;

    //动画结束确认
    public boolean animationDone = false;

    public TerminalWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
    }

    public final void log(String info) {
        if (logEnabled) {
            Log.d(TAG + "@" + hashCode(), info);
        }
    }

    /**
     * 开始播放动画
     */
    public final void start(Function0 callback) {
        if (!viewCreated) {
            log("start but view not created: " + animating);
            pendingStart = new PendingStart(this, 4, callback);
            return;
        }
        log("start and view is created: " + animating);
        // A second start while animating is ignored and its callback is dropped.
        if (animating) return;
        animating = true;
        onFinished = callback;
        log("start animation??? true");

        float totalWidth = getWidth();
        float totalHeight = getHeight();
        float gapWidth = totalWidth * horizontalMarginRatio;
        float gapHeight = totalHeight * verticalMarginRatio;
        // The start box spans horizontalMarginRatio of the width and verticalMarginRatio of the
        // height; for 1000 × 2000 it is left 200, right 800, top 950, bottom 1050.
        float l = (totalWidth - gapWidth) / 2f;
        float r = totalWidth - l;
        float t = (totalHeight - gapHeight) / 2f;
        float b = totalHeight - t;
        // With 25 draws (1000/40 in long arithmetic) that gives steps of 38 px vertically and 8 px
        // horizontally.
        verticalStep = t / (durationMs / 40);
        horizontalStep = l / (durationMs / 40);
        bounds.set(l, t, r, b);
        invalidate();

        // A new pool is built on every started animation; the sound loads asynchronously and the
        // listener is called when loading finishes.
        final SoundPool soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                ).build();
        soundPool.load(getContext(), R.raw.rocket_ready, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(1, soundPool));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero corner radii make this a plain rectangle; it is drawn before the animating check so
        // the last frame stays visible.
        canvas.drawRoundRect(bounds, 0f, 0f, borderPaint);
        log("onDraw: " + animating + ", " + bounds);
        if (!animating) {
            return;
        }

        RectF rect = bounds;
        // Width grows first; height only starts once the left edge is within 1 px of the border.
        if (rect.left > 1f) {//水平方向展开
            rect.set(rect.left - horizontalStep, rect.top, rect.right + horizontalStep, rect.bottom);
            invalidate();
            log("expanding width...");
        } else if (rect.top > 1f) {//垂直方向展开
            rect.set(rect.left, rect.top - verticalStep, rect.right, rect.bottom + verticalStep);
            invalidate();
            log("expanding height...");
        } else {
            animating = false;
            animationDone = true;
            // The callback runs once and is then swapped for a default.
            onFinished.invoke();
            onFinished = CallbackDefaults.WINDOW_DONE;
            log("finished");
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!viewCreated) {
            viewCreated = true;
            ((Function0) pendingStart).invoke();
        } else {
            // Once finished, relayouts stretch bounds to the new full size, which onDraw then
            // draws as is.
            if (animationDone) {
                //更新最终矩形
                bounds.left = 0;
                bounds.top = 0;
                bounds.right = getWidth();
                bounds.bottom = getHeight();
            }
        }
    }

    public final void setColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }
}
