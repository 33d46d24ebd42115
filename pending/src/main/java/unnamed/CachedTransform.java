/*
 * Computes a transform matrix for a target on demand and caches it, along with its inverse, until
 * invalidate() marks both stale. calculateMatrix runs the supplied callback on a reused Android
 * Matrix, copies the result into a float array and records whether that array is identity.
 * calculateInverse builds on calculateMatrix and records whether inversion succeeded. The map
 * methods skip the math while the forward matrix is identity, and the inverse ones give an empty
 * rect or an unspecified offset when no inverse exists. A new instance starts with both dirty
 * flags false, so the callback first runs only after invalidate() is called.
 */
package unnamed;

import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class CachedTransform<T> {
   public static final int $stable = 8;
   public boolean identity;
   /**
    * Set together with matrixDirty by invalidate(); invertible keeps the outcome of the last
    * inversion, so it is only meaningful once that inversion has run.
    */
   public boolean inverseDirty;
   public boolean invertible;
   @NotNull
   private float[] matrixCache;
   public boolean matrixDirty;
   /**
    * Created on the first dirty computation and reused after that, so repeated refreshes do not
    * allocate.
    */
   @Nullable
   public Matrix cachedMatrix;
   @NotNull
   private float[] inverseMatrixCache;
   @NotNull
   public final Function2<T, Matrix, Unit> transform;

   public CachedTransform(@NotNull Function2<? super T, ? super Matrix, Unit> transform) {
      super();
      this.transform = (Function2<T, Matrix, Unit>)transform;
      this.matrixCache = MatrixUtils.createDefault((float[])null, 1, (Object)null);
      this.inverseMatrixCache = MatrixUtils.createDefault((float[])null, 1, (Object)null);
      this.invertible = true;
      this.identity = true;
   }

   @Nullable
   public final float[] calculateInverse(T target) {
      float[] inverse = this.inverseMatrixCache;
      if (this.inverseDirty) {
         // The inverse is derived from the current forward values, refreshing them first if they
         // are stale; invertTo writes into the cached inverse array and its boolean result decides
         // what later calls return until the next invalidate().
         this.invertible = MatrixInversion.invertTo(this.calculateMatrix(target), inverse);
         this.inverseDirty = false;
      }

      float[] result;
      if (this.invertible) {
         result = inverse;
      } else {
         result = null;
      }

      return result;
   }

   @NotNull
   public final float[] calculateMatrix(T target) {
      float[] values = this.matrixCache;
      if (!this.matrixDirty) {
         // The same array instance is returned on every call, so a caller that writes into it
         // changes the cached matrix.
         return values;
      } else {
         Matrix existing = this.cachedMatrix;
         Matrix matrix = existing;
         if (existing == null) {
            matrix = new Matrix();
            this.cachedMatrix = matrix;
         }

         // The Matrix is not reset here, so it still holds the previous transform when the
         // callback runs.
         this.transform.invoke(target, matrix);
         AndroidMatrixUtils.setFrom(values, matrix);
         this.matrixDirty = false;
         // Identity is recomputed after every refresh; the map methods, including the inverse
         // ones, use it to skip the math entirely.
         this.identity = MatrixChecks.isIdentity(values);
         return values;
      }
   }

   public final void invalidate() {
      this.matrixDirty = true;
      this.inverseDirty = true;
   }

   public final void mapInPlace(T target, @NotNull MutableRect rect) {
      float[] values = this.calculateMatrix(target);
      if (!this.identity) {
         MatrixUtils.mapRect(values, rect);
      }

   }

   public final long mapPoint(T target, long point) {
      float[] values = this.calculateMatrix(target);
      if (!this.identity) {
         point = MatrixUtils.mapOffset(values, point);
      }

      return point;
   }

   public final void inverseMapInPlace(T target, @NotNull MutableRect rect) {
      float[] inverse = this.calculateInverse(target);
      if (inverse == null) {
         // A non-invertible transform collapses the rect to all zeros instead of leaving it
         // untouched.
         rect.set(0.0F, 0.0F, 0.0F, 0.0F);
      } else {
         if (!this.identity) {
            MatrixUtils.mapRect(inverse, rect);
         }

      }
   }

   public final long inverseMapPoint(T target, long point) {
      float[] inverse = this.calculateInverse(target);
      if (inverse == null) {
         // Without an inverse the result is the unspecified offset, not the input point.
         point = OffsetValue.Companion.getUnspecified();
      } else {
         if (!this.identity) {
            point = MatrixUtils.mapOffset(inverse, point);
         }

      }
      return point;
   }

   /**
    * Restores both caches to identity and clears the dirty flags without running the callback.
    */
   public final void reset() {
      this.matrixDirty = false;
      this.inverseDirty = false;
      this.identity = true;
      this.invertible = true;
      MatrixUtils.resetToIdentity(this.matrixCache);
      MatrixUtils.resetToIdentity(this.inverseMatrixCache);
   }
}
