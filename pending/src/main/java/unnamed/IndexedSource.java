/*
 * Two-way lookup between indexes and items, plus a shared Empty singleton, exposed as EMPTY, that
 * holds nothing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IndexedSource {
   @Nullable
   Object getItem(int index);

   int indexOfItem(@NotNull Object item);

   @NotNull
   IndexedSource.Empty EMPTY = IndexedSource.Empty.INSTANCE;

   /**
    * Returns null for every index and -1 for every item.
    */
   public static final class Empty implements IndexedSource {
      @NotNull
      public static final IndexedSource.Empty INSTANCE = new IndexedSource.Empty();

      @Override
      @Nullable
      public Void getItem(int index) {
         return null;
      }

      @Override
      public int indexOfItem(@NotNull Object item) {
         return -1;
      }
   }
}
