/*
 * Indication node that receives a CallbackResult through onResult.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback extends IndicationNode {
    void onResult(@NotNull CallbackResult result);
}
