/*
 * Gives three static entry points for double values: reading one through a VectorConverter for a
 * given property, writing one into an AnimationVector for a given property, and wrapping a bare
 * double as an AnimationVector.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * Every member forwards its arguments unchanged to DoubleAnimationSupport, so behaviour changes
 * belong there.
 */
public final class DoubleFunctionsKt {
    public static final double readDouble(@NotNull VectorConverter $this$readDouble, @Nullable Object thisRef, @NotNull PropertyReference<?> property) {
        return DoubleAnimationSupport.readDouble($this$readDouble, thisRef, property);
    }

    @MarkerAnnotation
    @NotNull
    public static final AnimationVector ofDouble(double $this$ofDouble) {
        return DoubleAnimationSupport.ofDouble($this$ofDouble);
    }

    /**
     * Takes the same reference and property arguments as readDouble, plus the value to store.
     */
    public static final void writeDouble(@NotNull AnimationVector $this$writeDouble, @Nullable Object thisRef, @NotNull PropertyReference<?> property, double value) {
        DoubleAnimationSupport.writeDouble($this$writeDouble, thisRef, property, value);
    }
}
