package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes; this build has no such compiler,
 * and the layouts use no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
