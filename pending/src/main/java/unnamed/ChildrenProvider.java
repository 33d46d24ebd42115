package unnamed;

/**
 * Provides the children of a [TreeNode] as a [Traversal.ChildrenSource].
 */
public class ChildrenProvider implements Traversal.ChildrenSource {

	@Override
	public Iterable childrenOf(Object element) {
		// The element must be a TreeNode. Any other type throws ClassCastException.
		return NodeChildren.of( (TreeNode) element);
	}

	public static final ChildrenProvider INSTANCE = new ChildrenProvider();

}
