/*
 * Graph contract made only of queries, whose edges carry values of type V. It restates the
 * structural queries of the base graph and adds lookups that return an edge's value or a default
 * the caller supplies, either of which may be null. It also offers a view of itself as a plain
 * graph without values.
 */
package unnamed;

import java.util.Set;
import javax.annotation.CheckForNull;

@BetaAnnotation
@ImmutableAnnotation
public interface ValueGraph<N, V> extends BaseGraph<N> {
    @Override
    Set<N> nodes();

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    boolean isDirected();

    @Override
    boolean allowsSelfLoops();

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    ElementOrder<N> incidentEdgeOrder();

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> successors(N node);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    int degree(N node);

    @Override
    int inDegree(N node);

    @Override
    int outDegree(N node);

    @Override
    boolean hasEdge(EndpointPair<N> endpoints);

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @CheckForNull
    V edgeValueOrDefault(N nodeU, N nodeV, @CheckForNull V defaultValue);

    @CheckForNull
    V edgeValueOrDefaultForPair(EndpointPair<N> endpoints, @CheckForNull V defaultValue);

    @Override
    boolean equals(@CheckForNull Object object);

    @Override
    int hashCode();

    Graph<N> asGraph();
}
