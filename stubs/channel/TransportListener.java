// Stands in for gRPC's ManagedClientTransport.Listener.
package channel;

import rpc.CallStatus;

public interface TransportListener {
    void onTerminated();

    void onInUse(boolean inUse);

    void onReady();

    void onShutdown(CallStatus status);
}
