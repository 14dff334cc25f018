package measurement;

import J5.h_2;

import W5.g_2;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.dispatch.f;

import measurement.a_2;
import measurement.b_2;
import measurement.d_2;
import measurement.e_2;

public final class MeasurementClient {

    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        g_2.e(context, "context");
        // getSystemService can return null where the Measurement API is absent.
        Object systemService = context.getSystemService(MeasurementManager.class);
        g_2.d(systemService, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        g_2.e(measurementManager, "mMeasurementManager");
        this.manager = measurementManager;
    }

    public Object deleteRegistrations(a_2 request, N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        b_2.m();
        throw null;
    }

    /**
     * Unlike the register methods, this returns the outcome unchanged, so the status value reaches
     * the caller.
     */
    public Object getMeasurementApiStatus(N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        this.manager.getMeasurementApiStatus(new p.a_2(1), new M.f(cancellable));
        return cancellable.s();
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        this.manager.registerSource(uri, inputEvent, new p.a_2(1), new M.f(cancellable));
        Object outcome = cancellable.s();
        // The manager's own result is dropped. Callers get either the COROUTINE_SUSPENDED marker
        // or h_2.a.
        return outcome == O5.a_2.COROUTINE_SUSPENDED ? outcome : h_2.a;
    }

    public Object registerTrigger(Uri uri, N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        this.manager.registerTrigger(uri, new p.a_2(1), new M.f(cancellable));
        Object outcome = cancellable.s();
        // Same rule as registerSource: only the suspended marker or h_2.a is returned.
        return outcome == O5.a_2.COROUTINE_SUSPENDED ? outcome : h_2.a;
    }

    public Object registerWebSource(d_2 request, N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        b_2.t();
        throw null;
    }

    public Object registerWebTrigger(e_2 request, N5.d_2 continuation) {
        f cancellable = new f(1, com.bumptech.glide.e_2.m(continuation));
        cancellable.t();
        b_2.u();
        throw null;
    }
}
