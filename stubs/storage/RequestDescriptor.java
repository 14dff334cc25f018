// Stands in for gRPC's MethodDescriptor (the full method name of a call).
package storage;

public final class RequestDescriptor {
    public final String fullMethodName;

    public RequestDescriptor(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }
}
