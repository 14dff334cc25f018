// Stands in for transport-runtime's Priority.
package priorities;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
