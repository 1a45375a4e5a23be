/*
 * The component type that the data-binding runtime hands to bindings (the data-binding compiler would
 * write it). No layout of the app uses binding adapters, so it declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
