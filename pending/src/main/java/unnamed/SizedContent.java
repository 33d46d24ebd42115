/*
 * Extends BaseContent with integer width and height accessors, and its two static methods have
 * empty bodies.
 */
package unnamed;

@TypeMarker
@ApiMarker
@Annotation2
public interface SizedContent extends BaseContent {
    @ApiMarker
    static void ensureInitialized() {
    }

    @ApiMarker
    static void setViewOutlineProvider() {
    }

    int getHeight();

    int getWidth();
}
