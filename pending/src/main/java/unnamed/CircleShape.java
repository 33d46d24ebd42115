package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A shape that represents a circle.
 */
public final class CircleShape implements OutlineShape {
  @NotNull
  public static final CircleShape INSTANCE = new CircleShape();

  @NotNull
  @Override
  public Outline createOutline_Pq9zytI(long size, @NotNull LayoutDirection layoutDirection,
      @NotNull Density density) {
    // The radius is half the shorter side. For example, 100x60 gives 30, so a non-square size
    // yields a pill shape rather than a circle.
    float radius = SizeHolder.getMinDimension(size) / 2.0F;
    long radiusBits = Float.floatToRawIntBits(radius);
    // x radius in the high 32 bits, y radius in the low 32 bits
    long cornerRadius = CornerRadius.create(Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32);
    return new Outline.Rounded(RoundRectFactory.create(SizeConversions.toRect(size), cornerRadius, cornerRadius,
        cornerRadius, cornerRadius));
  }
}
