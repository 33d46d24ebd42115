/*
 * Places a guideline in the constraint dependency graph by making its start node depend on one
 * edge of the parent's run in the guideline's direction. setupDependencies does the wiring, and it
 * must run before solving. A fixed begin or end offset resolves through the node's margin.
 * Otherwise applyDependency scales the parent's resolved end by the guideline's percent. The
 * widget's own start and end nodes then follow this start node, and updateDimension passes the
 * solved value to the widget.
 */
package unnamed;

public class GuidelineRun extends WidgetRun {

  public GuidelineRun(ConstraintWidget widget) {
    super(widget);
    widget.horizontalRun.resolveDependency();
    widget.verticalRun.resolveDependency();
    this.orientation = ((Guideline) widget).getOrientation();
  }

  public final void addTarget(DependencyNode node) {
    this.start.dependencies.add(node);
    node.targets.add(this.start);
  }

  @Override
  public void applyDependency(Dependency dependency) {
    DependencyNode node = this.start;
    // Runs only once the node is ready and not yet solved, so later notifications do not recompute
    // a value that is already set.
    if (node.readyToSolve && !node.resolved) {
      DependencyNode todoNode = node.targets.get(0);
      Guideline g = (Guideline) this.widget;
      // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values: a parent
      // end of 1000 at percent 0.25 gives 250.5, which truncates to 250.
      int value = (int) (0.5f + todoNode.value * g.getRelativePercent());
      this.start.resolve(value);
    }
  }

  @Override
  public void reset() {
    // Only the resolved flags are cleared, so the stored values stay until they are resolved
    // again.
    this.start.resolved = false;
    this.end.resolved = false;
  }

  @Override
  public void resolveDependency() {
    this.start.clear();
  }

  @Override
  public boolean isDependent() {
    return false;
  }

  @Override
  public void setupDependencies() {
    Guideline g = (Guideline) this.widget;
    int relativeBegin = g.getRelativeBegin();
    int relativeEnd = g.getRelativeEnd();
    g.getRelativePercent();
    // Orientation 1 wires to the parent's horizontal run, and any other value wires to the
    // vertical run. Both branches have the same structure.
    if (g.getOrientation() == 1) {
      // A value of -1 means the offset is unset. The begin offset takes priority over the end
      // offset, and the percent is used only when both are -1.
      if (relativeBegin != -1) {
        this.start.targets.add(this.widget.mParent.horizontalRun.start);
        this.widget.mParent.horizontalRun.start.dependencies.add(this.start);
        this.start.margin = relativeBegin;
      } else if (relativeEnd != -1) {
        this.start.targets.add(this.widget.mParent.horizontalRun.end);
        this.widget.mParent.horizontalRun.end.dependencies.add(this.start);
        // The margin is negated so the guideline sits relativeEnd pixels before the parent's end:
        // with an end of 1000 and relativeEnd 40, it lands at 960.
        this.start.margin = -relativeEnd;
      } else {
        DependencyNode dependencyNode = this.start;
        // The node defers to this run, so applyDependency computes the value from the parent's end
        // and the percent instead of using a margin.
        dependencyNode.delegateToWidgetRun = true;
        dependencyNode.targets.add(this.widget.mParent.horizontalRun.end);
        this.widget.mParent.horizontalRun.end.dependencies.add(this.start);
      }
      // Both of the widget's edges take this start node as their dependency, so they resolve to
      // the same position.
      addTarget(this.widget.horizontalRun.start);
      addTarget(this.widget.horizontalRun.end);
    } else {
      if (relativeBegin != -1) {
        this.start.targets.add(this.widget.mParent.verticalRun.start);
        this.widget.mParent.verticalRun.start.dependencies.add(this.start);
        this.start.margin = relativeBegin;
      } else if (relativeEnd != -1) {
        this.start.targets.add(this.widget.mParent.verticalRun.end);
        this.widget.mParent.verticalRun.end.dependencies.add(this.start);
        this.start.margin = -relativeEnd;
      } else {
        DependencyNode dependencyNode = this.start;
        dependencyNode.delegateToWidgetRun = true;
        dependencyNode.targets.add(this.widget.mParent.verticalRun.end);
        this.widget.mParent.verticalRun.end.dependencies.add(this.start);
      }
      addTarget(this.widget.verticalRun.start);
      addTarget(this.widget.verticalRun.end);
    }
  }

  @Override
  public void updateDimension() {
    if (((Guideline) widget).getOrientation() == 1) {
      // The value passed is the start node's solved value, so it is meaningful only after the node
      // has resolved.
      this.widget.g2(this.start.value);
    } else {
      this.widget.h2(this.start.value);
    }
  }
}
