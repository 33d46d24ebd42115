/*
 * Draws a circle with the inherited paint at a stored center and radius, which the setters update
 * between draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * Circle drawable
 */
public class CircleDrawable extends ShapeElement {
    public PointF center = new PointF();
    public float radius;

    @Override
    public void draw(Canvas canvas) {
        PointF center = this.center;
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    public void setCenter(float x, float y) {
        // Mutates the existing PointF rather than replacing it.
        center.set(x, y);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
