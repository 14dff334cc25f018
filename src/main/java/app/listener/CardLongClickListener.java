package app.listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.card.BaseCard;
import app.remoteconfig.tasks.RemoteConfigTaskRouter;

import aris.hacker.launcher.R;

/**
 * Long click on a card (kind 1): a popup with "delete widget", handled by the router's card branch,
 * which opens the widget picker to replace the card.
 */
public final class CardLongClickListener implements View.OnLongClickListener {
    /** Router kind whose menu handler is the card branch. */
    public static final int ROUTER_KIND_CARD = 14;

    public final BaseCard card;
    public final int kind;
    public final View view;

    public CardLongClickListener(BaseCard card, int kind, View view) {
        this.card = card;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(card.hostContext, view);
        popupMenu.inflate(R.menu.menu_card);
        popupMenu.setOnMenuItemClickListener(new RemoteConfigTaskRouter(card, ROUTER_KIND_CARD, view)::onMenuItemClick);
        popupMenu.show();
        return true;
    }
}
