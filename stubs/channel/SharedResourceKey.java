// Stands in for gRPC's SharedResourceHolder.Resource (how to make and close one shared resource).
package channel;

public interface SharedResourceKey {
    Object create();

    void close(Object instance);
}
