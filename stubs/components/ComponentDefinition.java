// Stands in for Firebase Components' Component (only its factory is used).
package components;

public final class ComponentDefinition {
    public final TaskCallback factory;

    public ComponentDefinition(TaskCallback factory) {
        this.factory = factory;
    }
}
