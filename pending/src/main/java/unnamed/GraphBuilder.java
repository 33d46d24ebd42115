/*
 * Fluent builder that records graph settings and passes itself to StandardMutableGraph in build().
 * directed() passes true to the constructor and undirected() passes false. copyOf passes the
 * source graph's isDirected() and copies its self-loop and node-order settings.
 */
package unnamed;

@Beta
public final class GraphBuilder<N> extends AbstractGraphBuilder<N> {
	public GraphBuilder(boolean isFullDependencyServiceCall) {
		super(isFullDependencyServiceCall);
	}

	public static GraphBuilder<Object> directed() {
		return new GraphBuilder<>(true);
	}

	public static <N> GraphBuilder<N> copyOf(Graph<N> required) {
		return new GraphBuilder<>(required.isDirected())
				.allowsSelfLoops(required.allowsSelfLoops())
				.nodeOrder(required.nodeOrder());
	}

	public static GraphBuilder<Object> undirected() {
		return new GraphBuilder<>(false);
	}

	public GraphBuilder<N> allowsSelfLoops(boolean allowsSelfLoops) {
		this.allowsSelfLoops = allowsSelfLoops;
		return this;
	}

	public <N1 extends N> MutableGraph<N1> build() {
		return new StandardMutableGraph<N1>(this);
	}

	public final <N1 extends N> GraphBuilder<N1> cast() {
		return (GraphBuilder<N1>) this;
	}

	public GraphBuilder<N> expectedNodeCount(int expectedNodeCount) {
		this.expectedNodeCount = OptionalValue.of(GraphPreconditions.checkNonNegative(expectedNodeCount));
		return this;
	}

	/**
	 * cast() retypes this same builder rather than copying it, so settings made before nodeOrder
	 * carry over, and the old reference sees the change too.
	 */
	public <N1 extends N> GraphBuilder<N1> nodeOrder(ElementOrder<N1> nodeOrder) {
		GraphBuilder<N1> cast = cast();
		cast.nodeOrder = NullChecks.checkNotNull(nodeOrder);
		return cast;
	}
}
