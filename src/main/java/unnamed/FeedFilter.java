/*
 * Filter options for a feed, each paired with a fixed string id; getEntries returns all five
 * constants in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedFilter {
   ALL("all"),
   /**
    * The id "favorites" differs from the constant's name, so ids cannot be derived from name().
    */
   FAVORITE("favorites"),
   FEATURED("featured"),
   POPULAR("popular"),
   RECOMMENDED("recommended");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String id;

   FeedFilter(String id) {
      this.id = id;
   }

   @NotNull
   public static EnumEntries<FeedFilter> getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getId() {
      return this.id;
   }
}
