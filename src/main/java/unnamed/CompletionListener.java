/*
 * A draw modifier node that also receives an onCompleted callback.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public interface CompletionListener extends DrawModifierNode {
    void onCompleted();
}
