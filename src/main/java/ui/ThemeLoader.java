package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import app.prefs.PreferenceStore;
import event.ConsoleTextSizeEvent;
import event.KeyboardStyleChangeEvent;
import event.ResultStyleChangeEvent;
import event.TerminalFontChangeEvent;
import event.ThemeTextColorChangeEvent;
import event.WallpaperSelectedEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Applies a theme: its JSON names settings by their preference keys; each one it holds is saved
 * and announced with the event the home screen listens for. Colours may be ints or "#AARRGGBB".
 */
public final class ThemeLoader {
    public final Context context;
    public final JSONObject theme;
    public final int type;

    public ThemeLoader(Context context, JSONObject theme, int type) {
        this.context = context;
        this.theme = theme;
        this.type = type;
    }

    /** Applies this theme; nothing in it suspends, so it completes at once. */
    public Object load(Continuation<? super Unit> completion) {
        apply(context, theme, type);
        return Unit.INSTANCE;
    }

    public static void apply(Context context, JSONObject theme, int type) {
        Log.d("ThemeLoader", "apply theme of type " + type);
        SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
        for (String key : new String[]{"result_view_style", "keyboard_style", "keyboard_button_color",
                "keyboard_background_color", "console_text_size", "theme_text_color"}) {
            if (theme.has(key)) {
                Object value = theme.opt(key);
                editor.putInt(key, value instanceof String ? Color.parseColor((String) value) : ((Number) value).intValue());
            }
        }
        for (String key : new String[]{"terminal_typeface", "wallpaper"}) {
            if (theme.has(key)) {
                editor.putString(key, theme.optString(key));
            }
        }
        if (theme.has("animate_console_logs")) {
            editor.putBoolean("animate_console_logs", theme.optBoolean("animate_console_logs"));
        }
        editor.commit();

        SharedPreferences prefs = PreferenceStore.getPreferences();
        EventBus bus = EventBus.getDefault();
        if (theme.has("result_view_style")) {
            bus.post(new ResultStyleChangeEvent());
        }
        // The text colour goes first: the home screen recolours the keyboard's keys with it, and a
        // keyboard colour the theme names must stay.
        if (theme.has("theme_text_color")) {
            bus.post(new ThemeTextColorChangeEvent(prefs.getInt("theme_text_color", 0)));
        }
        if (theme.has("keyboard_style") || theme.has("keyboard_button_color") || theme.has("keyboard_background_color")) {
            bus.post(new KeyboardStyleChangeEvent(theme.has("keyboard_style") ? prefs.getInt("keyboard_style", 2) : -1,
                    theme.has("keyboard_button_color") ? prefs.getInt("keyboard_button_color", 0) : null,
                    theme.has("keyboard_background_color") ? prefs.getInt("keyboard_background_color", 0) : null));
        }
        if (theme.has("console_text_size")) {
            bus.post(new ConsoleTextSizeEvent(prefs.getInt("console_text_size", 0)));
        }
        if (theme.has("terminal_typeface")) {
            bus.post(new TerminalFontChangeEvent());
        }
        if (theme.has("wallpaper")) {
            bus.post(new WallpaperSelectedEvent(prefs.getString("wallpaper", null)));
        }
    }
}
