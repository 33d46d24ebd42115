/*
 * Represents a star projection with out variance over a type parameter. The projected type is
 * computed lazily on first access, and refine returns the same instance unchanged.
 */
package unnamed

class CapturedTypeProjection(private val typeParameter: TypeParameter) : ProjectionBase() {
  private val lazyType: Lazy<ProjectedType> =
      lazy(LazyThreadSafetyMode.PUBLICATION) { TypeParameterUtils.projectionType(typeParameter) }

  private val resolvedType: ProjectedType get() = lazyType.value

  override fun refine(kotlinTypeRefiner: TypeRefiner): Projection = this

  override fun isStarProjection(): Boolean {
    return true
  }

  override fun variance(): ProjectionVariance {
    return ProjectionVariance.OUT_VARIANCE
  }

  override val type: ProjectedType get() = resolvedType
}
