package unnamed

open class ComputedListValue(
    value: List<ConstantValue<*>>,
    val computeType: (aqf) -> bad
) : ConstantValue<List<ConstantValue<*>>>(value) {
    /**
     * The type is recomputed on every call and never cached, and the n9d calls leave it unchanged.
     */
    override fun a(module: aqf): bad {
        val type = computeType(module)
        // The checks on the computed type are only evaluated; their result is not enforced.
        if (!n9d.c0(type) && !n9d.q0(type)) {
            n9d.D0(type)
        }

        return type
    }
}
