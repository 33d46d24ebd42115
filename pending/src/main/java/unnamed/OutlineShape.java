package unnamed;

import org.jetbrains.annotations.NotNull;

@StableType
public interface OutlineShape {
   @NotNull
   Outline createOutline_Pq9zytI(long size, @NotNull LayoutDirection layoutDirection, @NotNull Density density);
}
