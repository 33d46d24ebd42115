/*
 * Tests whether a point lies inside a shape outline. Rectangles get a plain bounds check and
 * rounded rectangles get bounds plus corner ellipses. Generic paths, and rounded rectangles whose
 * corner radii overlap, are tested by intersecting the path with a tiny square around the point.
 * Callers may pass two scratch paths for reuse; both are reset after each path test, and new ones
 * are allocated when they are null.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.PathOperation;

public final class ShapeHitTestKt {
    public static final boolean areCornersFitting(RoundRect roundRect) {
        // Each corner radius is packed into a long, with the x radius in the high 32 bits and the
        // y radius in the low 32. Corners fit when the horizontal radii along each edge sum to at
        // most the width and the vertical radii on each side to at most the height; e.g. width 100
        // with top radii 60 and 50 sums to 110 and fails.
        if (Float.intBitsToFloat((int) (roundRect.getTopLeftCornerRadius() >> 32)) + Float.intBitsToFloat((int) (roundRect.getTopRightCornerRadius() >> 32)) <= roundRect.getWidth() && Float.intBitsToFloat((int) (roundRect.getBottomLeftCornerRadius() >> 32)) + Float.intBitsToFloat((int) (roundRect.getBottomRightCornerRadius() >> 32)) <= roundRect.getWidth() && Float.intBitsToFloat((int) (roundRect.getTopLeftCornerRadius() & 4294967295L)) + Float.intBitsToFloat((int) (roundRect.getBottomLeftCornerRadius() & 4294967295L)) <= roundRect.getHeight() && Float.intBitsToFloat((int) (roundRect.getTopRightCornerRadius() & 4294967295L)) + Float.intBitsToFloat((int) (roundRect.getBottomRightCornerRadius() & 4294967295L)) <= roundRect.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Kotlin default-argument bridge: mask bit 8 drops touchPath and bit 16 drops opPath, so
     * pathContainsPoint allocates those paths itself.
     */
    public static boolean containsPoint$default(Outline outline, float x, float y, Path2 touchPath, Path2 opPath, int mask, Object marker) {
        if ((mask & 8) != 0) {
            touchPath = null;
        }
        if ((mask & 16) != 0) {
            opPath = null;
        }
        return containsPoint(outline, x, y, touchPath, opPath);
    }

    public static final boolean isPointInRoundRect(Outline.Rounded rounded, float x, float y, Path2 touchPath, Path2 opPath) {
        RoundRect roundRect = rounded.getRoundRect();
        // Left and top edges are inclusive and right and bottom edges exclusive, matching
        // isPointInRect.
        if (x < roundRect.getLeft() || x >= roundRect.getRight() || y < roundRect.getTop() || y >= roundRect.getBottom()) {
            return false;
        }
        // Overlapping corners break the per-corner ellipse test, so the exact path is built and
        // tested instead; when opPath is given, it holds that path.
        if (!areCornersFitting(roundRect)) {
            Path2 roundRectPath = opPath;
            if (opPath == null) {
                roundRectPath = PathFactory.newPath();
            }
            Path2.addRoundRect$default(roundRectPath, roundRect, null, 2, null);
            return pathContainsPoint(roundRectPath, x, y, touchPath, opPath);
        }
        float topLeftX = roundRect.getLeft() + Float.intBitsToFloat((int) (roundRect.getTopLeftCornerRadius() >> 32));
        float topLeftY = roundRect.getTop() + Float.intBitsToFloat((int) (roundRect.getTopLeftCornerRadius() & 4294967295L));
        float topRightX = roundRect.getRight() - Float.intBitsToFloat((int) (roundRect.getTopRightCornerRadius() >> 32));
        float topRightY = roundRect.getTop() + Float.intBitsToFloat((int) (roundRect.getTopRightCornerRadius() & 4294967295L));
        float bottomRightX = roundRect.getRight() - Float.intBitsToFloat((int) (roundRect.getBottomRightCornerRadius() >> 32));
        float bottomRightY = roundRect.getBottom() - Float.intBitsToFloat((int) (roundRect.getBottomRightCornerRadius() & 4294967295L));
        float bottomLeftY = roundRect.getBottom() - Float.intBitsToFloat((int) (roundRect.getBottomLeftCornerRadius() & 4294967295L));
        float bottomLeftX = roundRect.getLeft() + Float.intBitsToFloat((int) (roundRect.getBottomLeftCornerRadius() >> 32));
        // Each corner region lies between the rectangle edge and the corner's ellipse centre. E.g.
        // a 0..100 square with radius 10 has its top-left centre at (10,10), and the point (2,2)
        // gives 0.64 + 0.64 = 1.28 > 1, so it is outside.
        if (x < topLeftX && y < topLeftY) {
            return isPointInCorner(x, y, roundRect.getTopLeftCornerRadius(), topLeftX, topLeftY);
        }
        if (x < bottomLeftX && y > bottomLeftY) {
            return isPointInCorner(x, y, roundRect.getBottomLeftCornerRadius(), bottomLeftX, bottomLeftY);
        }
        if (x > topRightX && y < topRightY) {
            return isPointInCorner(x, y, roundRect.getTopRightCornerRadius(), topRightX, topRightY);
        }
        // With the other three corners already ruled out, a point left of or above the
        // bottom-right centre lies in the body.
        if (x <= bottomRightX || y <= bottomRightY) {
            return true;
        }
        return isPointInCorner(x, y, roundRect.getBottomRightCornerRadius(), bottomRightX, bottomRightY);
    }

    // Tests the point against the ellipse of a corner whose radii are packed into one long.
    public static final boolean isPointInCorner(float x, float y, long radius, float centerX, float centerY) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 4294967295L));
        // Ellipse equation; a corner region is only entered when both of its radii are positive.
        if (((dx * dx) / (radiusX * radiusX)) + ((dy * dy) / (radiusY * radiusY)) <= 1.0f) {
            return true;
        }
        return false;
    }

    public static final boolean containsPoint(@NotNull Outline outline, float x, float y, @Nullable Path2 touchPath, @Nullable Path2 opPath) {
        if (outline instanceof Outline.Rectangle) {
            return isPointInRect(((Outline.Rectangle) outline).getRect(), x, y);
        }
        if (outline instanceof Outline.Rounded) {
            return isPointInRoundRect((Outline.Rounded) outline, x, y, touchPath, opPath);
        }
        if (outline instanceof Outline.Generic) {
            return pathContainsPoint(((Outline.Generic) outline).getPath(), x, y, touchPath, opPath);
        }
        // Any other outline subtype is rejected with an exception.
        throw new NoWhenBranchMatchedException();
    }

    public static final boolean isPointInRect(Bounds2 rect, float x, float y) {
        if (rect.getLeft() <= x && x < rect.getRight() && rect.getTop() <= y && y < rect.getBottom()) {
            return true;
        }
        return false;
    }

    public static final boolean pathContainsPoint(Path2 path, float x, float y, Path2 touchPath, Path2 opPath) {
        // Path intersection needs an area, so the point is widened to a 0.01-wide square; e.g.
        // (5,5) spans 4.995 to 5.005 on both axes.
        Bounds2 touchRect = new Bounds2(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f);
        if (touchPath == null) {
            touchPath = PathFactory.newPath();
        }
        Path2.addRect$default(touchPath, touchRect, null, 2, null);
        if (opPath == null) {
            opPath = PathFactory.newPath();
        }
        // The point is inside when the shape and that square intersect in a non-empty area.
        opPath.op(path, touchPath, PathOperation.Companion.getIntersect());
        boolean empty = opPath.isEmpty();
        // Both scratch paths are reset so callers can pass them again for the next test.
        opPath.reset();
        touchPath.reset();
        return !empty;
    }
}
