// Stands in for gRPC's ConnectivityState.
package x5;

public enum m_2 {
    IDLE, CONNECTING, READY, TRANSIENT_FAILURE, SHUTDOWN
}
