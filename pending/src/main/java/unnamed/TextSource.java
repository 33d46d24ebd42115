/*
 * Supplies text as a CharSequence that may be null, for use within the library group.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface TextSource {
    @Nullable
    CharSequence getText();
}
