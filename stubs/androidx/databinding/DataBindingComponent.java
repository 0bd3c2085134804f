// Stand-in for the androidx.databinding runtime (databinding-runtime, not served): the component type
// bindings receive; this app's layouts use no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
