/*
 * Abstract holder with no members beyond a zero stability constant.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class StabilityHolder {
    public static final int STABILITY_FLAG = 0;
}
