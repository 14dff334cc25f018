// Stands in for the privacy-sandbox TopicsManager wrapper: asks the platform TopicsManager for
// the topics of a request (a suspend call, as MeasurementClient makes its calls).
package t0;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class f {
    public final TopicsManager manager;

    public f(TopicsManager manager) {
        this.manager = manager;
    }

    /** Returns the GetTopicsResponse, or the suspended marker until the platform answers. */
    public Object getTopics(a_2 request, Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        GetTopicsRequest platformRequest = new GetTopicsRequest.Builder()
                .setAdsSdkName(request.adsSdkName)
                .setShouldRecordObservation(request.shouldRecordObservation)
                .build();
        manager.getTopics(platformRequest, new p.a_2(1), new M.f(cancellable));
        return cancellable.getResult();
    }
}
