package unnamed;

/**
 * A page of the older shop's store pager as its scrolling header asks it: whether the page's own
 * list can still scroll, and the rest of a fling that the header hands down to the list.
 */
public interface ShopScreen {
    boolean canScrollVertically(int direction);

    void onFlingOver(int y, long duration);
}
