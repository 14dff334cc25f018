package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/** Dots drifting upward and wrapping round; they move one step per frame while animating is true. */
public final class ParticleView extends View {
    public static final int COUNT = 60;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    /** Position and speed of each particle, as fractions of the view's size per frame. */
    public final float[] xs = new float[COUNT];
    public final float[] ys = new float[COUNT];
    public final float[] speeds = new float[COUNT];
    public boolean animating;

    public ParticleView(Context context) {
        super(context);
        paint.setColor(Color.GREEN);
        for (int i = 0; i < COUNT; i++) {
            xs[i] = random.nextFloat();
            ys[i] = random.nextFloat();
            speeds[i] = 0.002f + random.nextFloat() * 0.006f;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        for (int i = 0; i < COUNT; i++) {
            // Faster particles are drawn larger, as if nearer.
            canvas.drawCircle(xs[i] * w, ys[i] * h, 1f + speeds[i] * 400f, paint);
        }
        if (animating) {
            for (int i = 0; i < COUNT; i++) {
                ys[i] -= speeds[i];
                if (ys[i] < 0f) {
                    ys[i] += 1f;
                    xs[i] = random.nextFloat();
                }
            }
            postInvalidateOnAnimation();
        }
    }
}
