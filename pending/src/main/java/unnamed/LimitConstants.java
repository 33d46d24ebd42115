/*
 * Holds MAX_VALUE, which equals Integer.MAX_VALUE, for use only within its own library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LimitConstants {
    public static final int MAX_VALUE = 0x7fff_ffff;
}
