/*
 * Supplies a fixed ImageSize: size() returns the stored value at once, and two resolvers are
 * equal, with matching hashes, exactly when their sizes are equal.
 */
package unnamed

internal class RealSizeResolver(
  val size: ImageSize,
) : SizeProvider {
  public override suspend fun size(): ImageSize {
    return this.size
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RealSizeResolver) return false
    if (this.size != other.size) return false
    return true
  }

  public override fun hashCode(): Int {
    return this.size.hashCode()
  }

  public override fun toString(): String {
    return "RealSizeResolver(size=${this.size})"
  }
}
