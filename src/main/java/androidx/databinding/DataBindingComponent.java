package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that hands out the instances
 * of binding adapters declared as instance methods. The app's adapters are all static, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
