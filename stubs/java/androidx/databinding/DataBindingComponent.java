// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. Written from the app's callers only.
package androidx.databinding;

/**
 * Carries the instance binding adapters of an app. This app declares none (its adapters are
 * static), so the component has no members; bindings only pass it around and it is null by default.
 */
public interface DataBindingComponent {
}
