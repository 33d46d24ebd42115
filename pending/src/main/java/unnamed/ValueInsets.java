/*
 * Inline value wrapper around a long of four packed 16-bit insets. Equality and hashing use the
 * whole long, so two insets are equal only if all four parts match. The static helpers take the
 * raw long, so callers can work on unwrapped values without creating an object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/*
 * Four 16-bit values packed into one long: left in the highest bits,
 * then top, right and bottom in the lowest bits.
 */
@JvmInline
public final class ValueInsets {
   public final long packedValue;

   public ValueInsets(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final ValueInsets of(long rawValue) {
      return new ValueInsets(rawValue);
   }

   /**
    * Identity step: the raw long is already the packed form and passes through unchanged.
    */
   public static long constructor_impl(long rawValue) {
      return rawValue;
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.packedValue, other);
   }

   /**
    * Returns false for null or any non-ValueInsets object, and otherwise compares the full 64-bit
    * values.
    */
   public static boolean equalsImpl(long value, Object other) {
      if (!(other instanceof ValueInsets)) {
         return false;
      } else {
         return value == ((ValueInsets)other).getRawValue();
      }
   }

   public final long getPackedValue() {
      return this.packedValue;
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.packedValue);
   }

   public static int hashCodeImpl(long value) {
      return Long.hashCode(value);
   }

   @Override
   @NotNull
   public String toString() {
      return toStringImpl(this.packedValue);
   }

   @NotNull
   public static String toStringImpl(long value) {
      // Example: packed 0x0001000200030004L prints as "ValueInsets(1, 2, 3, 4)".
      int left = getLeft(value);
      int top = getTop(value);
      int right = getRight(value);
      int bottom = getBottom(value);
      return "ValueInsets(" + left + ", " + top + ", " + right + ", " + bottom + ")";
   }

   public final long getRawValue() {
      return this.packedValue;
   }

   public static final boolean isSameValue(long $this, long other) {
      return $this == other;
   }

   public static final int getLeft(long $this) {
      // The unsigned shift and 0xffff mask keep each part in 0..65535, so no part comes back
      // negative even when the top bit is set.
      return (int)($this >>> 48 & 0xffffL);
   }

   public static final int getTop(long $this) {
      return (int)($this >>> 32 & 0xffffL);
   }

   public static final int getRight(long $this) {
      return (int)($this >>> 16 & 0xffffL);
   }

   public static final int getBottom(long $this) {
      return (int)($this & 0xffffL);
   }
}
