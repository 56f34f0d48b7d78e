package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the component that would hand out the
 * instances of non-static binding adapters. The app's layouts use none, so it has no methods.
 */
public interface DataBindingComponent {
}
