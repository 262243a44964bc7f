package android.databinding;

/**
 * The data binding compiler's component interface, kept by hand like the binding classes: the
 * bindings take one and hand it on, and none of their adapters needs an instance from it.
 */
public interface DataBindingComponent {
}
