// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
// The app declares no binding adapters, so the component is a plain marker handed to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
