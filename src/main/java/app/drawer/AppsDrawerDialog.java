/*
 * Lists the apps from AppInfoManager in a four-column grid and launches the one tapped. onCreate
 * applies the untitled BaseDialog style. onCreateView inflates the layout, makes this fragment the
 * adapter's click listener, loads the app list, and counts openings in shared preferences to
 * decide whether the banner shows. onItemClick maps a position back to adapter.items, so it
 * depends on the list loaded in onCreateView.
 */
package app.drawer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ButtonAdapter;
import app.home.ActionClickListener;
import app.prefs.PreferenceStore;
import app.util.AppLauncherUtils;
import apps.AppInfoManager;
import aris.hacker.launcher.R;
import itemclick.ItemClickListener;
import kotlin.Unit;
import model.AppItem;

/**
 * The apps drawer: every installed app in a grid; a click launches the app and closes the drawer.
 * Above the grid, the feedback banner shows on the first few openings until it is used.
 */
public final class AppsDrawerDialog extends DialogFragment implements ItemClickListener {
    /** Openings that show the feedback banner; using the banner sets the count to 100. */
    public static final int MAX_BANNER_TIMES = 3;
    /**
     * The binder only fills the icon and name; clicks reach onItemClick through adapter.listener,
     * which onCreateView sets.
     */
    public final ButtonAdapter adapter = new ButtonAdapter(R.layout.item_drawer_app, (holder, item) -> {
        AppItem app = (AppItem) item;
        ((ImageView) holder.itemView.findViewById(R.id.iv_app_icon)).setImageDrawable(app.icon);
        ((TextView) holder.itemView.findViewById(R.id.tv_app_name)).setText(app.name);
        return Unit.INSTANCE;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apps_drawer, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        list.setAdapter(adapter);
        adapter.listener = this;
        adapter.setItems(AppInfoManager.INSTANCE.getAppList());
        ViewGroup banner = view.findViewById(R.id.fl_banner);
        SharedPreferences prefs = PreferenceStore.getPreferences();
        // The key is "displayTimes_maxDisplayBannerType1", the count stored across openings.
        String key = "displayTimes_".concat("maxDisplayBannerType1");
        int times = prefs.getInt(key, 0);
        // A stored count of 0, 1 or 2 shows the banner and saves 1, 2 or 3. From 3 on the banner
        // keeps the visibility its layout gives it.
        if (times < MAX_BANNER_TIMES) {
            prefs.edit().putInt(key, times + 1).apply();
            banner.setVisibility(View.VISIBLE);
            // The click target is the banner's first child. The cast requires the host activity to
            // be an AppCompatActivity; any other host throws ClassCastException.
            banner.getChildAt(0).setOnClickListener(new ActionClickListener(banner, this, (AppCompatActivity) requireActivity(), 2));
        }
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppLauncherUtils.launch(requireContext(), (AppItem) adapter.items.get(position));
        // The drawer closes right after the launch call returns.
        dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
