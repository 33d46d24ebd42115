/*
 * Collects method entries per class through a builder DSL: defineFunction runs the caller's block
 * on a FunctionBuilder, whose build turns the recorded name, parameter types and return type into
 * a signature key via MethodDescriptor and pairs it with a ParametersHolder of qualifier holders.
 * Every ClassBuilder is an inner class, so all of them write into the one classMap of their outer
 * instance.
 */
package unnamed

class ClassDescriptorMap {
    val classMap = mutableMapOf<String, ParametersHolder>()

    inner class ClassBuilder(className: String) {
        val className = className

        fun defineFunction(name: String, block: FunctionBuilder.() -> Unit) {
            val (functionSignature, functionParameterOptions) = FunctionBuilder(name).run {
                block()
                build()
            }

            // A signature already present is overwritten, so only the last definition of the same
            // function is kept.
            classMap[functionSignature] = functionParameterOptions
        }

        inner class FunctionBuilder(private val functionName: String) {
            /**
             * Type and qualifier stay paired in call order so that the descriptor's types and the
             * ParametersHolder list line up by position.
             */
            private val parameters = mutableListOf<Pair<String, EntryMapHolder?>>()
            var returnType: Pair<String, EntryMapHolder?> = "V" to null

            fun addParameter(type: String, vararg qualifiers: Options) {
                // With qualifiers a and b the holder maps 0 to a and 1 to b; with none the entry
                // is null, unlike setReturnTypeWithQualifiers, which builds a holder even when
                // empty.
                parameters.add(type to when {
                    qualifiers.isEmpty() -> null
                    else -> EntryMapHolder(qualifiers.withIndex().associateBy({ it.index }, { it.value }))
                })
            }

            fun setReturnType(type: o1d) {
                returnType = type.getDesc() to null
            }

            fun setReturnTypeWithQualifiers(type: String, vararg qualifiers: Options) {
                returnType = type to EntryMapHolder(qualifiers.withIndex().associateBy({ it.index }, { it.value }))
            }

            fun build() =
                MethodDescriptor.requireWithClassName(
                    className,
                    MethodDescriptor.buildMethodDescriptor(
                        functionName,
                        parameters.map { it.first },
                        returnType.first
                    )
                ) to ParametersHolder(
                    returnType.second,
                    parameters.map { it.second }
                )
        }
    }
}
