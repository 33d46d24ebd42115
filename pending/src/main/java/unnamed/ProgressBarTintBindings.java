/*
 * Holds only annotations: data binding reads them at build time, so a layout expression on any of
 * these three tint attributes calls the matching ProgressBar setter, which takes a ColorStateList.
 */
package unnamed;

import android.widget.ProgressBar;
import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

/**
 * Maps the ProgressBar tint attributes to their setter methods.
 */
@BindingMethods({
        @BindingMethod(attribute = "android:indeterminateTint", method = "setIndeterminateTintList", type = ProgressBar.class),
        @BindingMethod(attribute = "android:progressTint", method = "setProgressTintList", type = ProgressBar.class),
        @BindingMethod(attribute = "android:secondaryProgressTint", method = "setSecondaryProgressTintList", type = ProgressBar.class)
})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ProgressBarTintBindings {
}
