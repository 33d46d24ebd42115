/*
 * Implements each ValueGraph query declared here by handing it to the graph returned from
 * delegate(), so a subclass can wrap an existing graph and override only the calls it wants to
 * change. Each method calls delegate() afresh, so if a subclass returns a different graph over
 * time, later calls follow that graph. Results such as node and adjacency sets come straight from
 * the delegate, with nothing wrapped around them here.
 */
package unnamed;

import java.util.Set;

/**
 * A class to facilitate method forwarding to a delegate {@link ValueGraph} instance. To forward all
 * methods, subclasses must implement {@link #delegate()}.
 *
 * @param <N> The node type.
 * @param <V> The value type.
 */
@ImmutableAnnotation
public abstract class ForwardingValueGraph<N, V> extends AbstractValueGraph<N, V> {
    /**
     * Called on every forwarded query; a null result makes each forwarding method throw
     * NullPointerException.
     */
    public abstract ValueGraph<N, V> delegate();

    @Override
    @CheckForNull
    public V edgeValueOrDefault(N nodeU, N nodeV, @CheckForNull V defaultValue) {
        return this.delegate().edgeValueOrDefault(nodeU, nodeV, defaultValue);
    }

    @Override
    @CheckForNull
    public V edgeValueOrDefaultForPair(EndpointPair<N> endpoints, @CheckForNull V defaultValue) {
        return this.delegate().edgeValueOrDefaultForPair(endpoints, defaultValue);
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return this.delegate().nodeOrder();
    }

    @Override
    public ElementOrder<N> incidentEdgeOrder() {
        return this.delegate().incidentEdgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return this.delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return this.delegate().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return this.delegate().successors(node);
    }

    @Override
    public int degree(N node) {
        return this.delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return this.delegate().inDegree(node);
    }

    @Override
    public int outDegree(N node) {
        return this.delegate().outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return this.delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public boolean hasEdge(EndpointPair<N> endpoints) {
        return this.delegate().hasEdge(endpoints);
    }

    @Override
    public Set<N> nodes() {
        return this.delegate().nodes();
    }

    @Override
    public boolean isDirected() {
        return this.delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return this.delegate().allowsSelfLoops();
    }

    @Override
    public long edgeCount() {
        // The count comes from the size of the delegate's edge set, not from the delegate's own
        // edgeCount; the int size is widened to long.
        return this.delegate().edges().size();
    }
}
