// Stands in for gRPC's ObjectPool.
package channel;

public interface ResourcePool {
    Object obtain();

    void recycle(Object value);
}
