/*
 * Runs when a widget is picked: it passes the chosen WidgetContext to the callback, dismisses the
 * dialog, then logs a "select_widget" analytics event. The callback runs before the dismiss, and
 * the event is logged last, after the dialog is already closing.
 */
package app.dialog;

import android.os.Bundle;

import app.model.WidgetContext;

import aris.hacker.launcher.ui.base.BaseDialog;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddWidgetAction extends Lambda implements Function0 {
    public final Function1 callback;
    public final WidgetContext widget;
    public final BaseDialog dialog;
    public final WidgetPickerDialog context;

    public AddWidgetAction(Function1 callback, WidgetContext context, BaseDialog dialog, WidgetPickerDialog widgetObj) {
        super(0);
        this.callback = callback;
        this.widget = context;
        this.dialog = dialog;
        this.context = widgetObj;
    }

    @Override
    public final Object invoke() {
        callback.invoke(widget);
        dialog.dismiss();
        // The analytics instance comes from the picker dialog's context field, not from the
        // BaseDialog.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.context);
        Bundle bundle = new Bundle();
        // The id is stored as a string parameter, e.g. widget id 44 becomes "44".
        bundle.putString("widget_id", String.valueOf(widget.id));
        h0_2 analytics = firebaseAnalytics.a;
        analytics.f(new q0_2(analytics, null, "select_widget", bundle, false));
        return Unit.INSTANCE;
    }
}
