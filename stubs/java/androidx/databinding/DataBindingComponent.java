package androidx.databinding;

/**
 * Stand-in for AndroidX data binding's component interface (the data-binding runtime is not
 * served by the registries here). The app's bindings only pass it along.
 */
public interface DataBindingComponent {
}
