/*
 * Sorts layout nodes into three NodeQueues by pass and hands them back in a fixed order. schedule
 * routes a node by its pass and by whether node.t0() is null. drain empties measurement first,
 * then placement, then lookahead, handing each node to a callback. isScheduled pulls a node out of
 * all three queues, and every queue is built with the same hasDuplicates flag.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class PassNodeQueues {
	public static final int STABLE = 8;

	@NotNull
	public final NodeQueue measurementNodes;
	@NotNull
	public final NodeQueue placementNodes;
	@NotNull
	public final NodeQueue lookaheadNodes;

	public PassNodeQueues(boolean hasDuplicates) {
		this.measurementNodes = new NodeQueue(hasDuplicates);
		this.placementNodes = new NodeQueue(hasDuplicates);
		this.lookaheadNodes = new NodeQueue(hasDuplicates);
	}

	/**
	 * Measurement and Placement use the lookahead queue instead when t0() is non-null; the
	 * lookahead passes add the node to two queues, e.g. LookaheadPlacement adds it to placement
	 * and to lookahead.
	 */
	public final void schedule(@NotNull LayoutNode node, @NotNull LayoutPass pass) {
		switch (pass) {
			case Measurement:
				if (node.t0() != null) {
					lookaheadNodes.add(node);
				} else {
					measurementNodes.add(node);
				}
				break;
			case Placement:
				if (node.t0() != null) {
					lookaheadNodes.add(node);
				} else {
					placementNodes.add(node);
				}
				break;
			case LookaheadMeasurement:
				measurementNodes.add(node);
				lookaheadNodes.add(node);
				break;
			case LookaheadPlacement:
				placementNodes.add(node);
				lookaheadNodes.add(node);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public final boolean containsNode(@NotNull LayoutNode node) {
		return measurementNodes.contains(node) ||
				placementNodes.contains(node) ||
				lookaheadNodes.contains(node);
	}

	public final boolean shouldRunPass(@NotNull LayoutNode node, boolean isInLookaheadPass) {
		boolean isRoot = node.t0() == null;
		boolean hasPassMarked = measurementNodes.contains(node) || placementNodes.contains(node);

		// In a lookahead pass, only nodes with non-null t0() in measurement or placement qualify;
		// otherwise a null-t0() node in those queues, or any node in lookahead, qualifies.
		if (isInLookaheadPass) {
			return !isRoot && hasPassMarked;
		} else {
			return isRoot && hasPassMarked || lookaheadNodes.contains(node);
		}
	}

	public final boolean isPlacementOnly() {
		return lookaheadNodes.isEmpty() && measurementNodes.isEmpty();
	}

	public final boolean allEmpty() {
		return measurementNodes.isEmpty() &&
				lookaheadNodes.isEmpty() &&
				placementNodes.isEmpty();
	}

	public final boolean hasPending() {
		return !allEmpty();
	}

	public final void drain(@NotNull Function3<? super LayoutNode, ? super Boolean, ? super Boolean, Unit> block) {
		while (true) {
			LayoutNode node;
			boolean isLookahead;
			boolean hasPassMarked;

			// Every turn checks all queues again, so nodes the callback schedules are drained too;
			// the second argument is t0() != null for the first two queues and false for
			// lookahead.
			if (!measurementNodes.isEmpty()) {
				node = measurementNodes.pop();
				isLookahead = false;
				hasPassMarked = node.t0() != null;
			} else if (!placementNodes.isEmpty()) {
				node = placementNodes.pop();
				isLookahead = false;
				hasPassMarked = node.t0() != null;
			} else if (!lookaheadNodes.isEmpty()) {
				node = lookaheadNodes.pop();
				isLookahead = true;
				hasPassMarked = false;
			} else {
				break;
			}

			block.invoke(node, hasPassMarked, isLookahead);
		}
	}

	public final boolean isScheduled(@NotNull LayoutNode node) {
		// All three removals run before the OR, so the node leaves every queue and not just the
		// first that held it.
		boolean inMeas = measurementNodes.remove(node);
		boolean inPlc = placementNodes.remove(node);
		boolean inLkh = lookaheadNodes.remove(node);
		return inLkh || inMeas || inPlc;
	}
}
