package app.dispatch;

/**
 * Marker for work that hands out a result; ValueProvider adds the getter.
 */
public interface Task {
}
