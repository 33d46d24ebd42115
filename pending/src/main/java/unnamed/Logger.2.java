/*
 * Logging interface with a settable threshold Level and one method per message severity. Level
 * lists DEBUG, INFO, WARN, ERROR and OFF in rising order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Logger {
   void setLevel(@NotNull Logger.Level level);

   @NotNull
   Logger.Level getLevel();

   void debug(@NotNull String message);

   void error(@NotNull String message);

   void info(@NotNull String message);

   void warn(@NotNull String message);

   public static enum Level {
      DEBUG(1),
      INFO(2),
      WARN(3),
      ERROR(4),
      OFF(5);

      /**
       * Built once from values(), so getEntries returns the constants in declaration order.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      private Level(int severity) {
      }

      @NotNull
      public static EnumEntries<Level> getEntries() {
         return $ENTRIES;
      }
   }
}
