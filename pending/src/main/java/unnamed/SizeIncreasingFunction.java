/*
 * Stack effect that pushes its string key as a constant and reports a growth of one single-size
 * slot. Equality needs the exact same class and an equal key.
 */
package unnamed;

import androidx.annotation.Nullable;

@EqualityPlugin.Enhance
public class SizeIncreasingFunction extends StackOperation.StackEffectCalculator {
    public final String key;

    public SizeIncreasingFunction(String key) {
        this.key = key;
    }

    @Override
    public StackOperation.StackSize apply(MethodWriter methodWriter, CodeImplementation.Context2 implementationContext) {
        methodWriter.pushConstant(key);
        return SlotSize.SINGLE.toIncreasingSize();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (getClass() != other.getClass()) {
            return false;
        }
        SizeIncreasingFunction that = (SizeIncreasingFunction) other;
        if (!key.equals(that.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // It combines the class hash with the key hash, so equal instances hash alike. A null key
        // makes both this method and equals throw a NullPointerException.
        return getClass().hashCode() * 31 + key.hashCode();
    }
}
