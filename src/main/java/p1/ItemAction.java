/*
 * Each constant binds one settings row: it reads the current value from PreferenceStore, shows it
 * in the row's tv_value view and sets a click listener that changes it. Each bind replaces the
 * row's listener, so a recycled row never keeps another position's handler.
 */
package p1;

import android.content.SharedPreferences;
import android.widget.TextView;

import adapter.ItemViewHolder;
import app.home.ActionClickListener;
import app.prefs.PreferenceStore;
import aris.hacker.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/** Row binders of the settings dialog, called with (holder, position). */
public enum ItemAction implements Function2<ItemViewHolder, Integer, Unit> {
    /** Console animation: On/Off under "animate_console_logs" (default on); new console lines read it. */
    FIRST {
        @Override
        public Unit invoke(ItemViewHolder holder, Integer position) {
            SharedPreferences prefs = PreferenceStore.getPreferences();
            TextView valueView = holder.itemView.findViewById(R.id.tv_value);
            // The read and the toggle both default to true, so a missing key shows On and the
            // first click stores false.
            valueView.setText(prefs.getBoolean("animate_console_logs", true) ? R.string.settings_on : R.string.settings_off);
            holder.itemView.setOnClickListener(view -> {
                // The preference is read again on each click instead of being cached, so every
                // click flips the value currently stored.
                boolean on = !prefs.getBoolean("animate_console_logs", true);
                prefs.edit().putBoolean("animate_console_logs", on).apply();
                valueView.setText(on ? R.string.settings_on : R.string.settings_off);
            });
            return Unit.INSTANCE;
        }
    },
    /** Keyboard type: 0 the console keyboard, 1 the system one; a click steps to the other. */
    SECOND {
        @Override
        public Unit invoke(ItemViewHolder holder, Integer position) {
            String[] types = new String[]{"Console keyboard", "System keyboard"};
            Ref.IntRef index = new Ref.IntRef();
            index.element = PreferenceStore.getPreferences().getInt("console_keyboard_type", 0);
            // A stored value outside the range, such as 5 or -1, falls back to 0, so
            // types[index.element] cannot throw.
            if (index.element < 0 || index.element >= types.length) {
                index.element = 0;
            }
            TextView valueView = holder.itemView.findViewById(R.id.tv_value);
            valueView.setText(types[index.element]);
            // The IntRef is passed itself, so the listener and this binding share one index.
            holder.itemView.setOnClickListener(new ActionClickListener(index, types, valueView, 3));
            return Unit.INSTANCE;
        }
    }
}
