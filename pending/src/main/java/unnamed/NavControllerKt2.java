/*
 * Static helper that hands a view to Navigation.findNavController and returns its result
 * unchanged.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class NavControllerKt2 {
   @NotNull
   public static final androidx.navigation.g findNavController(@NotNull View view) {
      return Navigation.findNavController(view);
   }
}
