/*
 * A Task that also hands out a single value through getValue.
 */
package app.dispatch;

public interface ValueProvider extends Task {
    Object getValue();
}
