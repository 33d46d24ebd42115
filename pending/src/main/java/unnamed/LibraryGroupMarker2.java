/*
 * An empty marker interface whose use androidx lint limits to code in the same library group.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker2 {
}
