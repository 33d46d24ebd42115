package unnamed

/**
 * Pluggable equality and hash for image models; each implementation must keep equals and hashCode
 * consistent.
 */
interface AsyncImageModelEquality {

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
                // For lqb, only these eight accessors are compared, so instances that differ in
                // any other property still count as equal.
                this_equals is lqb && other is lqb -> {
                    this_equals.c() == other.c() &&
                        this_equals.d() == other.d() &&
                        this_equals.s() == other.s() &&
                        this_equals.t() == other.t() &&
                        this_equals.i() == other.i() &&
                        this_equals.A() == other.A() &&
                        this_equals.z() == other.z() &&
                        this_equals.y() == other.y()
                }
                else -> this_equals == other
            }

            override fun hashCode(this_hashCode: Any?): Int = when (this_hashCode) {
                is lqb -> {
                    // Hashes the same eight accessors as equals, with the usual 31 multiplier, so
                    // equal models get equal hashes; a null s or i adds 0.
                    var result = this_hashCode.c().hashCode()
                    result = 31 * result + this_hashCode.d().hashCode()
                    result = 31 * result + (this_hashCode.s()?.hashCode() ?: 0)
                    result = 31 * result + this_hashCode.t().hashCode()
                    result = 31 * result + (this_hashCode.i()?.hashCode() ?: 0)
                    result = 31 * result + this_hashCode.A().hashCode()
                    result = 31 * result + this_hashCode.z().hashCode()
                    result = 31 * result + this_hashCode.y().hashCode()
                    result
                }
                else -> this_hashCode?.hashCode() ?: 0
            }

            override fun toString(): String = "AsyncImageModelEqualityDelegate.Default"
        }

        /**
         * Defers fully to the model's own equals and hashCode; a null model hashes to 0.
         */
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
