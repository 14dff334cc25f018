/*
 * Adapts Android's callback-based MeasurementManager to Kotlin suspend calls. Each working method
 * wraps the caller's continuation in a CancellableContinuationImpl, hands the manager a p.a_2 and
 * an M.f built around that continuation, and returns getResult(). That value is
 * COROUTINE_SUSPENDED until the continuation is resumed, and the register calls turn any completed
 * result into Unit.
 */
package measurement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.CancellableContinuationImpl;

import measurement.a_2;
import measurement.b_2;
import measurement.d_2;
import measurement.e_2;

public final class MeasurementClient {

    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getSystemService returns null where the measurement service is absent, and the check
        // below then throws, so the client is never built with a null manager.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
        this.manager = measurementManager;
    }

    public Object deleteRegistrations(a_2 request, Continuation continuation) {
        // Intercepting the caller's continuation makes a later resume go through the caller's
        // dispatcher.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // initCancellability ties the wait to the caller's Job so that cancelling the caller
        // cancels it; it has to run before getResult is read.
        cancellable.initCancellability();
        b_2.m();
        throw null;
    }

    public Object getMeasurementApiStatus(Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        this.manager.getMeasurementApiStatus(new p.a_2(1), new M.f(cancellable));
        // getResult returns the value if the continuation was already resumed, throws if it was
        // resumed with an exception, and otherwise returns COROUTINE_SUSPENDED so the caller
        // suspends.
        return cancellable.getResult();
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        this.manager.registerSource(uri, inputEvent, new p.a_2(1), new M.f(cancellable));
        Object outcome = cancellable.getResult();
        // The manager's own result is dropped. Callers get either the COROUTINE_SUSPENDED marker
        // or Unit.INSTANCE.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        this.manager.registerTrigger(uri, new p.a_2(1), new M.f(cancellable));
        Object outcome = cancellable.getResult();
        // Same rule as registerSource: only the suspended marker or Unit.INSTANCE is returned.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    public Object registerWebSource(d_2 request, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        b_2.t();
        throw null;
    }

    public Object registerWebTrigger(e_2 request, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        b_2.u();
        throw null;
    }
}
