package android.databinding;

/**
 * The component the binding classes are given. The app's binding adapters are all static, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
