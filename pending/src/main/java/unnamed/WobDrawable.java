/*
 * Wraps an ImageSource as an Android Drawable, so the source can be used wherever a Drawable is
 * expected, with each draw call passed to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.Deprecated;

public final class WobDrawable extends Drawable {
  /**
   * Set once at construction; this class keeps no other drawing state.
   */
  @NotNull public final ImageSource delegate;

  public WobDrawable(@NotNull ImageSource delegate) {
    this.delegate = delegate;
  }

  @NotNull
  public final ImageSource getDelegate() {
    return this.delegate;
  }

  @Override
  public void draw(@NotNull Canvas canvas) {
    // The canvas is handed over unchanged, and this method applies no bounds or transform itself.
    this.delegate.draw(canvas);
  }

  /**
   * Alpha and color filters are ignored. All drawing goes straight to the delegate.
   */
  @Override
  public void setAlpha(int i) {}

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {}

  @Override
  @Deprecated(
      message = "Deprecated in Java"
  )
  public int getOpacity() {
    // Returns 0, which equals PixelFormat.UNKNOWN.
    return 0;
  }
}
