/*
 * Binds one row of a settings list, chosen by kind, when invoked with a row holder and its
 * position. Kind 0 works out the current app language, first from the per-app locales and then
 * from the system locales. It maps that language code to a display name through two parallel
 * string arrays and sets a click handler on the row. Kind 1 shows the saved keyboard style name,
 * and any other kind shows the current theme title. Each of these two attaches an
 * ActionClickListener that shares a Ref with the binding. Every call returns Unit.
 */
package app.home;

import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import aris.hacker.launcher.view.ConfigDialog;

import java.util.Locale;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.adapter.HolderClickListener;
import adapter.ItemViewHolder;
import app.dialog.ActionClickListener;
import config.ResultViewStyle;
import app.prefs.PreferenceStore;

public final class ItemBinder extends Lambda implements Function2 {

    // Selects which config item this binder fills in.
    public final int kind;
    /**
     * The constructor stores its first argument in data and its third in owner, and invoke reads
     * them back crosswise. So invoke's local data is the constructor's third argument, and its
     * local owner is the first.
     */
    public final Object data;
    public final Object owner;

    public ItemBinder(Object owner, int arity, Object data) {
        // Declares arity two, matching the two-argument invoke.
        super(2);
        this.kind = arity;
        this.data = owner;
        this.owner = data;
    }

    @Override
    public final Object invoke(Object holder, Object position) {
        Unit result = Unit.INSTANCE;
        Object data = this.owner;
        Object owner = this.data;
        switch (kind) {
            case 0:
                ItemViewHolder languageHolder = (ItemViewHolder) holder;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(languageHolder, "holder");
                View itemView = languageHolder.itemView;
                TextView txtSupportResourceName = (TextView) itemView.findViewById(2131362019);
                Context context = (Context) owner;
                Intrinsics.checkNotNullParameter(context, "context");
                int index = 0;
                LocaleListCompat appLocalList;
                // On API 33 and above, per-app locales come from the platform LocaleManager; a
                // missing service gives an empty list.
                if (Build.VERSION.SDK_INT >= 33) {
                    Object localeManager = context.getSystemService("locale");
                    if (localeManager != null) {
                        LocaleList appLocales = ((LocaleManager) localeManager).getApplicationLocales();
                        appLocalList = LocaleListCompat.wrap(appLocales);
                    } else {
                        appLocalList = LocaleListCompat.getEmptyLocaleList();
                    }
                } else {
                    appLocalList = null; // appcompat 1.3.1 keeps no per-app locale list below API 33
                    if (appLocalList == null) {
                        appLocalList = LocaleListCompat.getEmptyLocaleList();
                    }
                }
                Intrinsics.checkNotNullExpressionValue(appLocalList, "getApplicationLocales()");
                LocaleListCompat systemLocaleList = LocaleListCompat.getEmptyLocaleList();
                // System locales come from LocaleManager on API 33 and above, from the system
                // Configuration's locale list on 24 to 32, and from its single locale below 24.
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    Object systemService = context.getSystemService("locale");
                    if (systemService != null) {
                        systemLocaleList = LocaleListCompat.wrap(((LocaleManager) systemService).getSystemLocales());
                    }
                } else {
                    Configuration configuration = Resources.getSystem().getConfiguration();
                    if (i >= 24) {
                        systemLocaleList = ConfigurationCompat.getLocales(configuration);
                    } else {
                        systemLocaleList = LocaleListCompat.create(configuration.locale);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(systemLocaleList, "getSystemLocales(context)");
                // Used when both locale lists are empty or the system's first entry gives no
                // language.
                String appLocale = "en";
                LocaleListCompat localeList = appLocalList;

                // The per-app choice wins over the system one. For example, app list [fr] with
                // system [de] gives fr, while an empty app list with system [de] gives de.
                if (!localeList.isEmpty()) {
                    Locale locale = localeList.get(0);
                    // A null first per-app entry throws here, whereas the system branch below
                    // falls back to en instead.
                    Intrinsics.checkNotNull(locale);
                    appLocale = locale.getLanguage();
                    Intrinsics.checkNotNullExpressionValue(appLocale, "appLocale.get(0)!!.language");
                } else {
                    localeList = systemLocaleList;
                    if (!localeList.isEmpty()) {
                        Locale locale = localeList.get(0);
                        if (locale != null) {
                            appLocale = locale.getLanguage();
                        } else {
                            appLocale = null;
                        }
                        if (appLocale == null) {
                            appLocale = "en";
                        }
                    }
                }
                String message = "getAppLocal ".concat(appLocale);
                Intrinsics.checkNotNullParameter(message, "message");
                if (true) {
                    Log.d("!!!!!", message);
                }
                String[] languageTags = context.getResources().getStringArray(2130903045);
                Intrinsics.checkNotNullExpressionValue(languageTags, "context.resources.getStr…ay(R.array.language_tags)");
                String[] languageNames = context.getResources().getStringArray(2130903044);
                Intrinsics.checkNotNullExpressionValue(languageNames, "context.resources.getStr…y(R.array.language_names)");
                // Searches languageTags linearly for the code, and the matching index picks the
                // name from languageNames, so the two arrays must line up entry for entry. With no
                // match, for example code xx, the row shows languageNames[0].
                int length = languageTags.length;
                while (true) {
                    if (index >= length) {
                        appLocale = languageNames[0];
                        Intrinsics.checkNotNullExpressionValue(appLocale, "languageNames[0]");
                        break;
                    }
                    if (!Intrinsics.areEqual(languageTags[index], appLocale)) {
                        index++;
                    } else {
                        appLocale = languageNames[index];
                        Intrinsics.checkNotNullExpressionValue(appLocale, "languageNames[i]");
                        break;
                    }
                }
                txtSupportResourceName.setText(appLocale);
                // The row click goes to a HolderClickListener built from this holder and the data
                // object, with 3 as its selector.
                itemView.setOnClickListener(new HolderClickListener(languageHolder, 3, (LanguageSettingsOwner) data));
                return result;
            case 1:
                ItemViewHolder keyboardStyleHolder = (ItemViewHolder) holder;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(keyboardStyleHolder, "holder");
                // The IntRef is passed to the click listener, so the listener and this binding
                // share one index slot.
                IntRef keyBoardStyle = new IntRef();
                // When the style is unset the index defaults to 2. A stored value outside the
                // array, for example 5 with three names, is also replaced by 2, so the names array
                // needs at least three entries.
                int styleIndex = PreferenceStore.getPreferences().getInt("keyboard_style", 2);
                keyBoardStyle.element = styleIndex;
                String[] keyBoardStyleNames = (String[]) owner;
                if (styleIndex < 0 || styleIndex >= keyBoardStyleNames.length) {
                    keyBoardStyle.element = 2;
                }
                View keyboardStyleRow = keyboardStyleHolder.itemView;
                TextView keyBoardStyleNamesView = (TextView) keyboardStyleRow.findViewById(2131362019);
                int keyboardStyleIndex = keyBoardStyle.element;
                keyBoardStyleNamesView.setText(keyBoardStyleNames[keyboardStyleIndex]);
                keyboardStyleRow.setOnClickListener(new ActionClickListener(keyBoardStyle, keyBoardStyleNames, (ConfigDialog) data, keyBoardStyleNamesView, 2));
                return result;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
                // The current theme is put in an ObjectRef that is handed to the click listener
                // together with the themes array, so both share one mutable slot.
                ObjectRef appTheme = new ObjectRef();
                ResultViewStyle theme = PreferenceStore.getCurrentTheme();
                appTheme.element = theme;
                View themeRow = itemViewHolder.itemView;
                TextView themeNameView = (TextView) themeRow.findViewById(2131362019);
                themeNameView.setText(((ResultViewStyle) appTheme.element).title);
                // Here owner must be a ResultViewStyle array and data a ConfigDialog, or the casts
                // throw.
                themeRow.setOnClickListener(new ActionClickListener((ResultViewStyle[]) owner, appTheme, (ConfigDialog) data, themeNameView, 3));
                return result;
        }
    }
}
