/*
 * Crops a bitmap into a circle: it creates a square bitmap and draws one circle filling it with a
 * shader paint built from the input, returning the bitmap directly without suspending.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class CircleCropTransformation extends BitmapTransformation {
   /**
    * The qualified class name is the key, so every instance shares one key.
    */
   @NotNull
   public final String cacheKey = String.valueOf(Reflection.getOrCreateKotlinClass(CircleCropTransformation.class).getQualifiedName());

   @Override
   @NotNull
   public String getCacheKey() {
      return this.cacheKey;
   }

   @Override
   @Nullable
   public Object transform(@NotNull Bitmap input, @NotNull TargetSize targetSize, @NotNull SuspendContinuation<? super Bitmap> $completion) {
      // The output is a square of the shorter side. For example, a 300x200 input gives 200x200
      // with a circle of radius 100.
      int size = Math.min(input.getWidth(), input.getHeight());
      Bitmap output = Bitmap.createBitmap(size, size, BitmapConfigs.safeConfig(input));
      Canvas canvas = new Canvas(output);
      Paint paint = PaintFactory.createShaderPaint(input, size, size);
      // Centre and radius are all half the side, so the circle touches each edge.
      float r = (float)size / 2.0F;
      canvas.drawCircle(r, r, r, paint);
      return output;
   }
}
