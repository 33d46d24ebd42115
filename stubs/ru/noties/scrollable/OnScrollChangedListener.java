// Stand-in for ru.noties.scrollable.OnScrollChangedListener of the Scrollable view library
// (not served).
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
