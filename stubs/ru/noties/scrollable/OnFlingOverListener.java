// Stand-in for ru.noties.scrollable.OnFlingOverListener of the Scrollable view library (not served).
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
