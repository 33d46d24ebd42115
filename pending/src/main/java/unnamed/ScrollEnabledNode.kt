package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

/**
 * Modifier node that holds whether scrolling is [enabled]. Its companion object serves as the
 * traverse key.
 */
internal class ScrollEnabledNode(var enabled: Boolean) : Modifier.Node(), TraversableNode {
  /**
   * Using the companion as the key makes every ScrollEnabledNode share one traverse key.
   */
  override val traverseKey: Any = ScrollEnabledNode

  internal companion object
}
