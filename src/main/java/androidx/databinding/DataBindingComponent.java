package androidx.databinding;

/**
 * The binding-adapter component interface the data-binding compiler generates into this package.
 * The app's layouts use no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
