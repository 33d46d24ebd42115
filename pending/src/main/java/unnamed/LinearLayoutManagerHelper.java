package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Inspects the current children of a LinearLayoutManager along its orientation.
 */
public final class LinearLayoutManagerHelper {

    public LinearLayoutManager layoutManager;

    public LinearLayoutManagerHelper(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Returns true if the view, or any view nested in it, has a layout transition that is
     * currently changing its layout.
     */
    public static boolean hasTransitioningChild(View view) {
        // A plain View has no layout transition, so the answer is false. The recursion goes as
        // deep as the view nesting.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                if (hasTransitioningChild(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Used for children whose params carry no margins, so all four margins read as 0. It is shared
     * and must not be modified.
     */
    public static final ViewGroup.MarginLayoutParams ZERO_MARGINS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        ZERO_MARGINS.setMargins(0, 0, 0, 0);
    }

    /**
     * Returns true if the children of the layout form an uninterrupted chain (the end of each
     * child, margins included, equals the start of the next one), the first child starts at or
     * before the parent's start and the last one ends no earlier than the first child's size.
     */
    public final boolean hasGaplessChildren() {
        final int count = layoutManager.getChildCount();
        if (count == 0) {
            return true;
        }
        boolean isHorizontal = layoutManager.getOrientation()
                == LinearLayoutManager.HORIZONTAL;
        // start and end borders of each child, margins included
        final int[][] lineBorders = new int[count][2];
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            // getChildAt returns null for an index outside the current children.
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams lpMargin = lp instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) lp : ZERO_MARGINS;
            lineBorders[i][0] = isHorizontal
                    ? child.getLeft() - lpMargin.leftMargin : child.getTop() - lpMargin.topMargin;
            lineBorders[i][1] = isHorizontal
                    ? child.getRight() + lpMargin.rightMargin
                    : child.getBottom() + lpMargin.bottomMargin;
        }
        // Child index order need not match on-screen order, so borders are sorted by start before
        // the chain check.
        Arrays.sort(lineBorders, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[0] - o2[0];
            }
        });
        // first is always "left" (or "top")
        for (int i = 1; i < count; i++) {
            // For example, [0,100] followed by [100,250] passes, while [0,100] followed by
            // [110,250] fails on the 10-pixel gap.
            if (lineBorders[i - 1][1] != lineBorders[i][0]) {
                return false;
            }
        }

        // Example: a first child at [-20,80] gives size 100, so a last child ending at 300 passes,
        // since 300 ≥ 100.
        final int size = lineBorders[0][1] - lineBorders[0][0];
        final int first = lineBorders[0][0];
        return first <= 0 && lineBorders[count - 1][1] >= size;
    }


    /**
     * Checks each direct child together with everything nested inside it.
     */
    public final boolean hasChangingChild() {
        final int count = layoutManager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            if (hasTransitioningChild(child)) {
                return true;
            }
        }

        return false;
    }

    public boolean needsFallbackLayout() {
        // Parsed as (gaps || count <= 1) ? hasChangingChild() : false. The result is true only
        // while some child is mid-transition. With no children it is false.
        return !hasGaplessChildren() || layoutManager.getChildCount() <= 1 ? hasChangingChild() : false;
    }

}
