// Stand-in for ru.noties.scrollable.ScrollableLayout of the Scrollable view library (not served):
// a vertical layout whose header scrolls away until the draggable view reaches the top; past that
// the scroll goes to the content (asked through the CanScrollVerticallyDelegate), and a fling that
// ends with the header fully scrolled is handed to the OnFlingOverListener.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    private View draggableView;
    private CanScrollVerticallyDelegate canScrollVerticallyDelegate;
    private OnFlingOverListener onFlingOverListener;
    private OnScrollChangedListener onScrollChangedListener;
    private final GestureDetector gestures;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                int y = getScrollY();
                // Upward moves go back to the header only once the content is at its top.
                if (dy < 0 && canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(-1)) return false;
                scrollTo(0, y + (int) dy);
                return getScrollY() != y;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (vy < 0 && getScrollY() >= getMaxScrollY() && onFlingOverListener != null) {
                    onFlingOverListener.onFlingOver((int) (-vy / 4), 250L);
                    return true;
                }
                return false;
            }
        });
    }

    /** The header height: how far the layout scrolls before the draggable view sits at the top. */
    public int getMaxScrollY() {
        return draggableView == null ? 0 : draggableView.getTop();
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        int maxY = getMaxScrollY();
        super.scrollTo(0, Math.max(0, Math.min(y, maxY)));
        if (onScrollChangedListener != null && getScrollY() != oldY) {
            onScrollChangedListener.onScrollChanged(getScrollY(), oldY, maxY);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) return getScrollY() > 0
                || (canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(direction));
        return getScrollY() < getMaxScrollY()
                || (canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.canScrollVertically(direction));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || handled;
    }

    public void setDraggableView(View view) {
        draggableView = view;
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        onFlingOverListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }
}
