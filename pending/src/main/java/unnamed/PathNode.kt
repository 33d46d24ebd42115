/*
 * Pairs a path and a value with a parent node, which is null for a root.
 */
package unnamed

import java.nio.file.Path

class PathNode(val path: Path, val value: Any?, val parent: PathNode?) {
  /**
   * Starts as null; as an iterator, it can be walked through only once.
   */
  var children: Iterator<PathNode>? = null
}
