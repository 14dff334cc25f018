// Stands in for transport-runtime's SynchronizationGuard.CriticalSection.
package workers;

public interface Worker {
    Object execute();
}
