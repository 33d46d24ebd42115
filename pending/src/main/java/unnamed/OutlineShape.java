/*
 * Declares one method that builds an Outline from a size packed into a long, layout direction and
 * density.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.Outline;

@StableType
public interface OutlineShape {
   @NotNull
   Outline createOutline_Pq9zytI(long size, @NotNull LayoutDirection layoutDirection, @NotNull Density density);
}
