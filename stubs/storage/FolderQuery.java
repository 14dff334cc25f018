// Stands in for gRPC's Channel (makes client calls).
package storage;

public interface FolderQuery {
    Object createCall(RequestDescriptor method, FolderDao callOptions);
}
