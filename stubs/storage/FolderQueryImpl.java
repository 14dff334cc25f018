// Stands in for gRPC's ManagedChannel as a Channel.
package storage;

public abstract class FolderQueryImpl implements FolderQuery {
    @Override
    public Object createCall(RequestDescriptor method, FolderDao callOptions) {
        return new ClientCall(this, method, callOptions);
    }
}
