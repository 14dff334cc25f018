// Stands in for javax.inject.Provider as used by transport-runtime's generated factories.
package inject;

public interface ValueProvider {
    Object get();
}
