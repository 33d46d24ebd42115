/*
 * Layout facts a snapping pager exposes: the current and first visible page, the page count and
 * the viewport size. It also offers operations that measure the distance to a page and snap to it.
 * The static methods serve Kotlin callers that leave out the offset argument.
 */
package unnamed;

public interface SnapLayoutInfo extends PagerScope {
    int getCurrentPage();

    int calculateDistanceTo(int targetIndex, int snappingOffset/* = 0*/);

    int getFirstVisibleItemIndex();

    void snapToItem(int index, int offset/* = 0*/);

    int getViewportSize();

    int getPageCount();

    // Default-argument bridge: bit 1 of the mask selects the default offset of 0.
    public static int calculateDistanceTo(SnapLayoutInfo snapLayoutInfo, int targetIndex, int snappingOffset, int mask, Object superCall) {
        // Calls made through super cannot use default arguments and are refused.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: calculateDistanceTo");
        }
        // E.g. mask 2 with an offset of 7 passes 0 on.
        if ((mask & 2) != 0) {
            snappingOffset = 0;
        }
        return snapLayoutInfo.calculateDistanceTo(targetIndex, snappingOffset);
    }

    // Default-argument bridge: bit 1 of the mask selects the default offset of 0.
    public static void snapToItem(SnapLayoutInfo snapLayoutInfo, int index, int offset, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapToItem");
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        snapLayoutInfo.snapToItem(index, offset);
    }
}
