/*
 * Decides when two image models count as the same, through two shared strategies. Default compares
 * ImageRequest objects by eight loading and cache properties and uses plain equality for other
 * models. AllProperties always defers to each model's own equals and hashCode.
 */
package unnamed

import coil3.request.ImageRequest

interface AsyncImageModelEquality {

    /**
     * Both models come in as parameters, so one stateless strategy can serve every comparison;
     * hashCode must give equal values for models this reports equal.
     */
    fun equals(
        this_equals: Any?,
        other: Any?,
    ): Boolean

    fun hashCode(this_hashCode: Any?): Int

    companion object {

        @JvmField
        val Default = object : AsyncImageModelEquality {

            override fun equals(
                this_equals: Any?,
                other: Any?,
            ) = when {
                this === other -> true
                // Requests that differ only in properties outside these eight are treated as
                // equal.
                this_equals is ImageRequest && other is ImageRequest -> {
                    this_equals.context == other.context &&
                        this_equals.data == other.data &&
                        this_equals.memoryCacheKey == other.memoryCacheKey &&
                        this_equals.memoryCacheKeyExtras == other.memoryCacheKeyExtras &&
                        this_equals.diskCacheKey == other.diskCacheKey &&
                        this_equals.sizeResolver == other.sizeResolver &&
                        this_equals.scale == other.scale &&
                        this_equals.precision == other.precision
                }
                else -> this_equals == other
            }

            override fun hashCode(this_hashCode: Any?): Int = when (this_hashCode) {
                is ImageRequest -> {
                    var result = this_hashCode.context.hashCode()
                    // Folds the same eight properties with multiplier 31, so equal requests hash
                    // alike; e.g. context hash 1 and data hash 2 give 31*1+2=33 before the rest
                    // are added.
                    result = 31 * result + this_hashCode.data.hashCode()
                    // A null key contributes 0, consistent with two null keys comparing equal.
                    result = 31 * result + (this_hashCode.memoryCacheKey?.hashCode() ?: 0)
                    result = 31 * result + this_hashCode.memoryCacheKeyExtras.hashCode()
                    result = 31 * result + (this_hashCode.diskCacheKey?.hashCode() ?: 0)
                    result = 31 * result + this_hashCode.sizeResolver.hashCode()
                    result = 31 * result + this_hashCode.scale.hashCode()
                    result = 31 * result + this_hashCode.precision.hashCode()
                    result
                }
                else -> this_hashCode?.hashCode() ?: 0
            }

            override fun toString(): String = "AsyncImageModelEqualityDelegate.Default"
        }

        @JvmField
        val AllProperties = object : AsyncImageModelEquality {

            override fun equals(
                this_equals: Any?,
                other: Any?,
            ): Boolean = this_equals == other

            override fun hashCode(this_hashCode: Any?): Int = this_hashCode?.hashCode() ?: 0

            override fun toString(): String = "AsyncImageModelEqualityDelegate.AllProperties"
        }
    }
}
