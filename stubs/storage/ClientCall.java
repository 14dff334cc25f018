// Stands in for gRPC's ClientCall: a call bound to its channel, method and options; nothing is sent until started.
package storage;

public final class ClientCall {
    public final FolderQuery channel;
    public final RequestDescriptor method;
    public final FolderDao callOptions;

    public ClientCall(FolderQuery channel, RequestDescriptor method, FolderDao callOptions) {
        this.channel = channel;
        this.method = method;
        this.callOptions = callOptions;
    }
}
