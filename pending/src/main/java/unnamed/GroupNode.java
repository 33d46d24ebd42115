/*
 * Tree node that holds child containers. Size changes and updates are handled by this node first
 * and then passed to every child. Adding a child re-parents it and detaches it from any earlier
 * GroupNode parent.
 */
package unnamed;

import java.util.ArrayList;

public class GroupNode extends ConstraintWidgetContainer {
    public ArrayList<ConstraintWidgetContainer> children = new ArrayList<>();

    public GroupNode() {
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public void onSizeChanged(int x, int y) {
        super.onSizeChanged(x, y);

        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            // Each child gets this node's position, not the x and y passed in.
            this.children.get(i).onSizeChanged(this.getPositionX(), this.getPositionY());
        }
    }

    @Override
    public void onUpdate(WidgetUpdater updater) {
        super.onUpdate(updater);

        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            this.children.get(i).onUpdate(updater);
        }
    }

    public void addChild(ConstraintWidgetContainer container) {
        // The child is appended before it leaves its old parent, and any existing parent must be a
        // GroupNode or the cast throws. If that parent is this same node, removeChild drops the
        // first matching entry and resets the child, leaving the new entry in place.
        this.children.add(container);

        ConstraintWidgetContainer parent = container.getParent();
        if (parent != null) {
            ((GroupNode)parent).removeChild(container);
        }

        container.setParent(this);
    }

    public void addChildren(ConstraintWidgetContainer... containers) {
        for (ConstraintWidgetContainer container : containers) {
            this.addChild(container);
        }
    }

    public ArrayList<ConstraintWidgetContainer> getChildren() {
        return this.children;
    }

    /**
     * Walks up through every ancestor and keeps the last RootWidgetContainer seen, so the
     * outermost one wins. It starts from this node if it is one; null means none was found.
     */
    public RootWidgetContainer findOutermostOfType() {
        ConstraintWidgetContainer target = this.getParent();
        RootWidgetContainer node = null;
        if (this instanceof RootWidgetContainer) {
            node = (RootWidgetContainer)this;
        }
        ConstraintWidgetContainer parent;
        for (; target != null; target = parent) {
            parent = target.getParent();
            if (target instanceof RootWidgetContainer) {
                node = (RootWidgetContainer)target;
            }
        }
        return node;
    }

    /**
     * Recursion goes into GroupNode children only; other children are skipped.
     */
    public void resetDescendants() {
        if (this.children != null) {
            int count = this.children.size();
            for (int i = 0; i < count; i++) {
                ConstraintWidgetContainer child = this.children.get(i);
                if (child instanceof GroupNode) {
                    ((GroupNode)child).resetDescendants();
                }
            }
        }
    }

    public void removeChild(ConstraintWidgetContainer container) {
        this.children.remove(container);
        // Reset runs even when the container was not in the list.
        container.reset();
    }

    public void clearChildren() {
        this.children.clear();
    }

    public GroupNode(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public GroupNode(int width, int height) {
        super(width, height);
    }
}
