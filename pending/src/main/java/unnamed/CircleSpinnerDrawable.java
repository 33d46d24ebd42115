package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class CircleSpinnerDrawable extends SpinnerBaseDrawable {
  /**
   * Draw the ArcDrawables in the spinner.
   *
   * Each ArcDrawable is drawn rotated around the center of the drawing area and at 360/totalCount
   * increment. Eg: With four arcs, the rotation will be 0, 90, 180 and 270 degrees.
   * @param canvas Drawing canvas
   */
  @Override
  public void drawChildren(Canvas canvas) {
    for (int i = 0; i < getChildCount(); i++) {
      ArcDrawable arc = getChildAt(i);
      int savedCount = canvas.save();
      // Integer division truncates the angle: with seven arcs the step is 360 / 7 = 51 degrees.
      // The loop body never runs when there are no children, so no division by zero happens here.
      canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
      arc.draw(canvas);
      canvas.restoreToCount(savedCount);
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    bounds = adjustBounds(bounds);
    // Radius shrinks as arcs are added: width 360 with four arcs gives 360 * 3.14159 / 3.6 / 4,
    // about 78. With no children the float division yields infinity, which the int cast clamps to
    // Integer.MAX_VALUE.
    int radius = (int) (bounds.width() * Math.PI / 3.6f / getChildCount());
    int left = bounds.centerX() - radius;
    int right = bounds.centerX() + radius;
    for (int i = 0; i < getChildCount(); i++) {
      ArcDrawable arc = getChildAt(i);
      // Every arc gets the same square box, centred horizontally and anchored to the top; rotation
      // in drawChildren spreads them around the centre.
      arc.setDrawBounds(left, bounds.top, right, radius * 2 + bounds.top);
    }
  }
}
