package aris.hacker.launcher.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text that counts up from 0 to a whole number it is given; other text is shown as it is. */
public final class NumberTextView extends AppCompatTextView {
    public static final long COUNT_MS = 800L;

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(String number) {
        int target;
        try {
            target = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            setText(number);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(COUNT_MS);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
