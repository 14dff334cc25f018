// Stands in for AppCompat's ViewPropertyAnimatorCompatSet: a group of view animators with one
// listener, and whether the group runs; app.anim.ViewAnimationHandler reports the group's start and end.
package app.anim;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public final class RingWidgetState {
    public final List<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    public ViewPropertyAnimatorListener listener;
    public boolean running;

    public RingWidgetState play(ViewPropertyAnimatorCompat animator) {
        if (!running) {
            animators.add(animator);
        }
        return this;
    }
}
