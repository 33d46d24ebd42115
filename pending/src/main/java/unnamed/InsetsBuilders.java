/*
 * Static helper that returns a platform WindowInsets.Builder seeded with existing insets.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsBuilders {

   public static WindowInsets.Builder createBuilder(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }
}
