package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.ItemViewHolder;
import app.home.LanguageSettingsOwner;
import aris.hacker.launcher.R;

/**
 * Row click of a settings list. kind 3 (the only one used): the language row, which lists
 * language_names and hands the pick's language_tags entry to the owner.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final int kind;
    public final Object owner;

    public HolderClickListener(ItemViewHolder holder, int kind, Object owner) {
        this.holder = holder;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        String[] tags = context.getResources().getStringArray(R.array.language_tags);
        String[] names = context.getResources().getStringArray(R.array.language_names);
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
            ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(names[which]);
            ((LanguageSettingsOwner) owner).setLanguage(tags[which]);
        }).show();
    }
}
