/*
 * When the hide animation ends, the card is taken out of the view group that holds it. The
 * activity's spotlight flag and view are then cleared, so the next spotlight starts with nothing
 * shown.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

import aris.hacker.launcher.ui.HomeActivity;

import com.google.android.material.card.MaterialCardView;

/** End of the spotlight card's hide animation (kind 1): the card goes and the spotlight is off. */
public final class CardHideListener extends AnimatorListenerAdapter {
    public final HomeActivity activity;
    public final MaterialCardView card;
    public final int kind;

    public CardHideListener(HomeActivity activity, MaterialCardView card, int kind) {
        this.activity = activity;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewParent parent = card.getParent();
        // The parent check means a card that is already detached is skipped without error.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(card);
        }
        activity.setSpotlightShown(false);
        activity.setSpotlightView(null);
    }
}
