/*
 * Shape content that takes its bounds under a parent matrix and draws onto a Canvas with a parent
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends ShapeContent {
    void applyBounds(RectF contentBounds, Matrix parentMatrix, boolean includeStaticPadding);
    void drawShape(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
