package keyboard;

import android.widget.TextView;

import app.prefs.PreferenceStore;
import event.KeyboardStyleChangeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs once the ad for a locked keyboard style was watched: selects the style as the keyboard
 * style row does (index, label, "keyboard_style" preference, then the style change event).
 */
public final class KeyboardStyleUnlockAction implements Function0<Unit> {
    public final Ref.IntRef index;
    public final int newIndex;
    public final TextView label;
    public final String[] names;

    public KeyboardStyleUnlockAction(Ref.IntRef index, int newIndex, TextView label, String[] names) {
        this.index = index;
        this.newIndex = newIndex;
        this.label = label;
        this.names = names;
    }

    @Override
    public Unit invoke() {
        index.element = newIndex;
        label.setText(names[newIndex]);
        PreferenceStore.getPreferences().edit().putInt("keyboard_style", newIndex).apply();
        EventBus.getDefault().post(new KeyboardStyleChangeEvent(newIndex));
        return Unit.INSTANCE;
    }
}
