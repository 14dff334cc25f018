// Stands in for AppCompat's ViewPropertyAnimatorCompatSet: runs a group of view animators with
// one listener; app.anim.ViewAnimationHandler is the proxy that reports the group's start and end.
package app.anim;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public final class RingWidgetState {
    public final List<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    public ViewPropertyAnimatorListener listener;
    public boolean running;
    private final ViewAnimationHandler proxy = new ViewAnimationHandler(this);

    public RingWidgetState play(ViewPropertyAnimatorCompat animator) {
        if (!running) {
            animators.add(animator);
        }
        return this;
    }

    public void start() {
        if (running) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : animators) {
            if (listener != null) {
                animator.setListener(proxy);
            }
            animator.start();
        }
        running = true;
    }
}
