package app.dialog;

import android.view.View;
import android.widget.ImageView;

import adapter.ItemViewHolder;
import app.home.data.LockedItem;
import app.image.ImageLoader;
import app.prefs.PreferenceStore;
import aris.hacker.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Row binders of the app.dialog lists. */
public final class ItemBinders {
    /** A theme of the themes grid: its preview, and the lock badge while premium is not bought. */
    public static final Function2<ItemViewHolder, Object, Unit> DEFAULT = (holder, item) -> {
        LockedItem theme = (LockedItem) item;
        ImageLoader.load(theme.preview, (ImageView) holder.itemView.findViewById(R.id.ivPreview), R.drawable.preview_empty, null);
        holder.itemView.findViewById(R.id.iv_lock).setVisibility(PreferenceStore.isPremium() ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    };

    private ItemBinders() {
    }
}
