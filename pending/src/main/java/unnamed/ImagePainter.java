/*
 * A Compose Painter that stores the alpha, color filter and layout direction applied to it, then
 * on each draw gets a renderer from a DrawCache, shifts the canvas by the PaintSpec offset and
 * draws with the stored settings. Each apply method returns true, telling Compose the painter
 * handles that setting itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.LayoutDirection;
import org.jetbrains.annotations.Nullable;
import androidx.compose.ui.graphics.painter.Painter;

public final class ImagePainter extends Painter {
    @NotNull
    public final Brush painterContext;

    @NotNull
    public final PaintSpec imageSize;

    @NotNull
    public final DrawCache drawCache;

    @Nullable
    public androidx.compose.ui.graphics.ColorFilter colorFilter;

    public float alpha;

    @NotNull
    public LayoutDirection layoutDirection;

    /**
     * Starts fully opaque, with no color filter and left-to-right direction, until the apply
     * methods change them.
     */
    public ImagePainter(@NotNull Brush brush, @NotNull PaintSpec size, @NotNull DrawCache drawCache) {
        this.painterContext = brush;
        this.imageSize = size;
        this.drawCache = drawCache;
        this.alpha = 1.0f;
        this.layoutDirection = LayoutDirection.Ltr;
    }

    @Override
    public boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public boolean applyColorFilter(@Nullable androidx.compose.ui.graphics.ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    /**
     * The stored direction is not read by onDraw, which takes the direction from drawModifier
     * instead.
     */
    @Override
    public boolean applyLayoutDirection(@NotNull LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        return true;
    }

    @Override
    public long getIntrinsicSize() {
        // Reports no intrinsic size, so drawing uses the size from drawModifier.
        return SizeHolder.Companion.unspecified();
    }

    @Override
    public void onDraw(@NotNull DrawModifier drawModifier) {
        // The renderer is asked for using the brush, the scope's current size and direction, and
        // imageSize.
        PaintRenderer pathPainter = this.drawCache.obtainRenderer(this.painterContext, drawModifier.getSize(), drawModifier.getLayoutDirection(), drawModifier, this.imageSize);
        // The offset is converted to pixels before translating.
        float xOffset = drawModifier.toPx(PackedOffset.getX(this.imageSize.getOffset()));
        float yOffset = drawModifier.toPx(PackedOffset.getY(this.imageSize.getOffset()));
        drawModifier.getDrawContext().getTransform().translate(xOffset, yOffset);
        try {
            // The painter's alpha is multiplied by the style's alpha, so 0.5 times 0.8 gives 0.4,
            // and is passed to kotlin.ranges.f.J with the bounds 0 and 1.
            pathPainter.draw(drawModifier, this.colorFilter, drawModifier.getSize(), pathPainter.getStyle().getColor(), pathPainter.getStyle().getFill(), kotlin.ranges.f.J(this.alpha * pathPainter.getStyle().getAlpha(), 0.0f, 1.0f), pathPainter.getStyle().getBlendMode());
        } finally {
            // Undone in finally so later drawing in the same scope is not shifted, even if draw
            // throws.
            drawModifier.getDrawContext().getTransform().translate(-xOffset, -yOffset);
        }
    }

    public ImagePainter(@NotNull Brush brush, @NotNull PaintSpec size) {
        // Uses the default DrawCache.
        this(brush, size, DrawCache.Companion.getDefault());
    }
}
