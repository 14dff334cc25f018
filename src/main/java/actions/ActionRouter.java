package actions;

import org.greenrobot.eventbus.EventBus;

import app.model.WidgetContext;
import app.prefs.PreferenceStore;
import event.WidgetChangedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import slot.WidgetInfo;

/**
 * Receives the widget picked in the widget picker. Kind 6: the owner is the card whose "delete widget"
 * menu opened the picker, or the widget whose slot frame was long-pressed; the picked widget takes its
 * place in home slot 0, the only slot the home layout holds, and is saved there.
 */
public final class ActionRouter implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public ActionRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object widget) {
        int type = ((WidgetContext) widget).id;
        PreferenceStore.getPreferences().edit().putInt("widget_slot_0", type).apply();
        EventBus.getDefault().post(new WidgetChangedEvent(0, new WidgetInfo(type)));
        return Unit.INSTANCE;
    }
}
