/*
 * Adapts an Android Region to the SemanticRegion interface by passing each call through to the one
 * mutable region it owns.
 */
package unnamed

import android.graphics.Region
import android.graphics.Region.Op.DIFFERENCE
import android.graphics.Region.Op.INTERSECT

/** A [SemanticRegion] wrapping an Android host [Region]. */
class SemanticRegionWrapper : SemanticRegion {
  val region: Region = Region()

  override fun intersects(other: SemanticRegion): Boolean {
    // This works only when the other region is also a SemanticRegionWrapper. Region.op replaces
    // this region with the overlap and returns whether the overlap is non-empty.
    return region.op((other as SemanticRegionWrapper).region, INTERSECT)
  }

  override fun subtractRect(rect: RectBounds): Boolean {
    return region.op(rect.left, rect.top, rect.right, rect.bottom, DIFFERENCE)
  }

  override fun setRect(rect: RectBounds) {
    region.set(rect.left, rect.top, rect.right, rect.bottom)
  }

  override val bounds: RectBounds
    get() = RegionMapper.toRectBounds(region.bounds)

  override val isEmpty: Boolean
    get() = region.isEmpty
}
