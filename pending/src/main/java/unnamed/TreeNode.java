/*
 * Combines ParameterNode and VariableNode into a node with an enclosing node, a kind, an index,
 * overridden nodes, an optional source type and several flags, and declares a substitution that
 * returns a node for a new kind, name and index.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface TreeNode extends ParameterNode, VariableNode {
    boolean isSealed();

    @NotNull
    TreeNode getEnclosing();

    @NotNull
    CallableNode getKind();

    @NotNull
    @Override
    Collection<TreeNode> getOverridden();

    int getIndex();

    boolean isAbstract();

    boolean isOptional();

    @Nullable
    TypeReference getSource();

    @NotNull
    TreeNode withSubstitution(@NotNull CallableNode kind, @NotNull Name actual, int index);

    public static final class Defaults {
        /**
         * Returns false for any node passed in.
         */
        public static boolean isEnabled(@NotNull TreeNode substitutedParameter) {
            return false;
        }
    }
}
