package app.dialog;

import android.os.Bundle;

import app.model.WidgetContext;

import aris.hacker.launcher.ui.base.BaseDialog;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AddWidgetAction extends W5.h_2 implements V5.a_2 {
    public final V5.l_2 callback;
    public final WidgetContext widget;
    public final BaseDialog dialog;
    public final WidgetPickerDialog context;

    public AddWidgetAction(V5.l_2 callback, WidgetContext context, BaseDialog dialog, WidgetPickerDialog widgetObj) {
        super(0);
        this.callback = callback;
        this.widget = context;
        this.dialog = dialog;
        this.context = widgetObj;
    }

    /**
     * Hands the widget to the callback, dismisses the dialog, then logs "select_widget" with the
     * widget ID as a string.
     */
    @Override
    public final Object b() {
        callback.i(widget);
        dialog.dismiss();
        // Analytics uses the picker dialog's context, not the BaseDialog.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.context);
        Bundle bundle = new Bundle();
        bundle.putString("widget_id", String.valueOf(widget.id));
        h0_2 analytics = firebaseAnalytics.a;
        analytics.f(new q0_2(analytics, null, "select_widget", bundle, false));
        return J5.h_2.a;
    }
}
