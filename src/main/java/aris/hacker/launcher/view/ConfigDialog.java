package aris.hacker.launcher.view;

import T2.AppContextHolder;

import a1.PreferenceStore;
import a1.ResultStyle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;

import f1.SettingsAdapter;

import coroutines.BindingFunction;

import java.util.ArrayList;
import java.util.List;

import app.home.ItemBinder;

import p1.ConfigClickListener;
import p1.ItemAction;

/**
 * Defines a configuration dialog for the application settings.
 */
public final class ConfigDialog extends BaseDialog {
    /**
     * Created with the dialog; its rows are only supplied at the end of onCreate.
     */
    public final SettingsAdapter adapter = new SettingsAdapter();

    public ConfigDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_config);
        setCanceledOnTouchOutside(true);

        View close = findViewById(R.id.btn_close);
        if (close != null) {
            // Close and back share one listener type, told apart by index 0 and 1.
            close.setOnClickListener(new ConfigClickListener(this,0));
        }

        RecyclerView recyclerView = findViewById(R.id.config_recycler_view);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        Button back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new ConfigClickListener(this,1));
        }

        // Built fresh on each onCreate and handed to the adapter in the order added below.
        List<h1.ConfigItem> items = new ArrayList<>();

        items.add(new h1.ConfigItem(
                AppContextHolder.getString(R.string.SettingsHideHistory),
                AppContextHolder.getString(R.string.SettingsHideHistoryDesc),
                2,
                ItemAction.FIRST
        ));

        items.add(new h1.ConfigItem(
                AppContextHolder.getString(R.string.SettingsTimeZone),
                AppContextHolder.getString(R.string.SettingsTimeZoneDesc),
                4,
                new BindingFunction(7, this)
        ));

        items.add(new h1.ConfigItem(
                AppContextHolder.getString(R.string.clearLastSession),
                AppContextHolder.getString(R.string.clearLastSessionDesdc),
                4,
                ItemAction.SECOND
        ));

        // The keyboard style row is only offered while the preference is 0, which is also the
        // value when it has never been set.
        if (PreferenceStore.defaultPreferences().getInt("console_keyboard_type", 0) == 0) {
            // These six labels go to ItemBinder with index 1; the result style row below uses
            // index 2.
            String[] styles = new String[]{"Rect", "Line", "None", "Solid", "Solid Rect", "Oval"};

            items.add(new h1.ConfigItem(
                    "Keyboard Style",
                    "Visual style for keyboard key backgrounds",
                    4,
                    new ItemBinder(styles, 1,this)
            ));
        }

        // One choice per ResultStyle constant, in declaration order.
        ResultStyle[] resultStyles = ResultStyle.values();
        items.add(new h1.ConfigItem(
                "Result Style",
                "Display style for search results",
                4,
                new ItemBinder(resultStyles, 2,this)
        ));


        adapter.setItems(items);
    }
}
