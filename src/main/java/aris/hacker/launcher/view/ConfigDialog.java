/*
 * Settings dialog that fills a RecyclerView with MenuItem rows and offers two buttons wired to
 * DismissClickListener. onCreate builds the rows in display order: language, hide history, time
 * zone, clear last session, an optional keyboard style row and a result style row. It then hands
 * them to the adapter in a single setItems call. The language row reports its choice through
 * setLanguage. Each other row carries an ItemBinder, BindingFunction or ItemAction value instead.
 */
package aris.hacker.launcher.view;

import core.AppContextHolder;

import app.prefs.PreferenceStore;
import config.ResultViewStyle;

import android.content.Context;
import android.app.LocaleManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aris.hacker.launcher.R;
import aris.hacker.launcher.ui.base.BaseDialog;

import adapter.ButtonsAdapter;
import menu.MenuItem;

import coroutines.BindingFunction;

import java.util.ArrayList;
import java.util.List;

import app.home.ItemBinder;

import app.dialog.DismissClickListener;
import app.home.LanguageSettingsOwner;
import p1.ItemAction;

/**
 * Defines a configuration dialog for the application settings.
 */
public final class ConfigDialog extends BaseDialog {
    /**
     * Created along with the dialog, but it receives its rows only when onCreate calls setItems.
     */
    public final ButtonsAdapter adapter = new ButtonsAdapter();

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
            // Close and back use the same listener class and differ only by the index 0 or 1.
            close.setOnClickListener(new DismissClickListener(this,0));
        }

        RecyclerView recyclerView = findViewById(R.id.config_recycler_view);
        // The adapter and layout manager are attached only when the layout has this id; the item
        // list is built and set either way.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        Button back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new DismissClickListener(this,1));
        }

        List<MenuItem> items = new ArrayList<>();

        items.add(new MenuItem(AppContextHolder.getString(R.string.settings_language), "", 4,
                new ItemBinder(getContext(), 0, (LanguageSettingsOwner) this::setLanguage)));

        items.add(new MenuItem(
                AppContextHolder.getString(R.string.SettingsHideHistory),
                AppContextHolder.getString(R.string.SettingsHideHistoryDesc),
                2,
                ItemAction.FIRST
        ));

        items.add(new MenuItem(
                AppContextHolder.getString(R.string.SettingsTimeZone),
                AppContextHolder.getString(R.string.SettingsTimeZoneDesc),
                4,
                new BindingFunction(7, this)
        ));

        items.add(new MenuItem(
                AppContextHolder.getString(R.string.clearLastSession),
                AppContextHolder.getString(R.string.clearLastSessionDesdc),
                4,
                ItemAction.SECOND
        ));

        // The keyboard style row appears only when console_keyboard_type is 0, which is also the
        // value returned when the key was never stored.
        if (PreferenceStore.defaultPreferences().getInt("console_keyboard_type", 0) == 0) {
            String[] styles = new String[]{"Rect", "Line", "None", "Solid", "Solid Rect", "Oval"};

            items.add(new MenuItem(
                    "Keyboard Style",
                    "Visual style for keyboard key backgrounds",
                    4,
                    new ItemBinder(styles, 1,this)
            ));
        }

        // One option per ResultViewStyle constant, in declaration order.
        ResultViewStyle[] resultStyles = ResultViewStyle.values();
        items.add(new MenuItem(
                "Result Style",
                "Display style for search results",
                4,
                new ItemBinder(resultStyles, 2,this)
        ));


        adapter.setItems(items);
    }

    /** The language row's pick becomes the app's language (per-app locales, API 33 and up). */
    public void setLanguage(String languageTag) {
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags(languageTag));
        }
    }
}
