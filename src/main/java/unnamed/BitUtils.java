/*
 * Calls an action once per set bit, lowest first, passing the bit's value and its ordinal among
 * the set bits. For example, 0b1010 yields (2, 0), then (8, 1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class BitUtils {
   public static final void forEachSetBit(int bits, @NotNull Function2<? super Integer, ? super Integer, Unit> action) {
      int next;
      for(int index = 0; bits != 0; index = next) {
         // isolate the lowest set bit
         int lowestBit = bits & -bits;
         action.invoke(lowestBit, index);
         next = index + 1;
         bits ^= lowestBit;
      }

   }
}
