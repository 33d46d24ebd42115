/*
 * Implements IntListener by ignoring every value, for callers that need a listener but no
 * reaction.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class NoOpListener implements IntListener {
   public static final int STABILITY = 0;

   @Override
   public void onValue(int viewType) {
   }
}
