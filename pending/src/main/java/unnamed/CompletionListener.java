package unnamed;

/**
 * Adds a single completion callback to DrawModifierNode.
 */
public interface CompletionListener extends DrawModifierNode {
    void onCompleted();
}
