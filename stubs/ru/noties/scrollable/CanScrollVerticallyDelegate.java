// Stand-in for ru.noties.scrollable.CanScrollVerticallyDelegate of the Scrollable view library
// (not served).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
