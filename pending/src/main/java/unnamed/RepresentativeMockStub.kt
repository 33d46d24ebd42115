/*
 * Wraps another StubHandler so that a mock is served by the stub of a representative object.
 * Matchers and invocations going in are remapped with the mock-to-representative map, and
 * invocations coming back are remapped with the reverse map, so callers keep seeing the mock.
 * Options, name, type, matcher counts, description and disposal pass straight through.
 */
package unnamed

import kotlin.reflect.KClass

internal class RepresentativeMockStub(
    val mock: Any,
    val representativeMock: Any,
    val stub: StubHandler,
    val alwaysDelegate: Boolean
) : StubHandler {
    /**
     * Each map holds a single pair, and the two pairs are the reverse of each other. They are
     * built by createMap during construction, which works because createMap reads no instance
     * state.
     */
    private val mockToRepresentativeMap: Map<Any, Any> = createMap(mock to representativeMock)
    private val representativeToMockMap: Map<Any, Any> = createMap(representativeMock to mock)

    override fun recordInvocation(invocation: Invocation) {
        stub.recordInvocation(invocation.remap(mockToRepresentativeMap))
    }

    override fun setParams(params: StubOptions.Params, matcher: Matcher) {
        stub.setParams(params, matcher.remap(mockToRepresentativeMap))
    }

    override fun getInvocations() = stub.getInvocations().map { it.remap(representativeToMockMap) }

    override fun addAnswer(matcher: Matcher, answer: Answer<*>) {
        stub.addAnswer(matcher.remap(mockToRepresentativeMap), answer)
    }

    override fun dispose() {
        stub.dispose()
    }

    /**
     * Special methods are verified only when alwaysDelegate is set; otherwise the call does
     * nothing.
     */
    override fun verifyInvocation(invocation: Invocation) {
        if (alwaysDelegate || !invocation.method.isSpecial()) {
            stub.verifyInvocation(invocation.remap(mockToRepresentativeMap))
        }
    }

    override fun getInvocationsFor(method: MockMethod) = stub.getInvocationsFor(
        method
    ).map { it.remap(representativeToMockMap) }

    override fun setOptions(options: StubOptions.Settings) {
        stub.setOptions(options)
    }

    override fun getName() = stub.getName()

    override fun getType() = stub.getType()

    override fun getMatcherCounts() = stub.getMatcherCounts()

    override fun resolveChild(matcher: Matcher, childType: KClass<*>) =
        stub.resolveChild(matcher.remap(mockToRepresentativeMap), childType)

    override fun getAllInvocations() = stub.getAllInvocations().map { it.remap(representativeToMockMap) }

    override fun handleCall(invocation: Invocation) =
        stub.handleCall(invocation.remap(mockToRepresentativeMap))

    /**
     * The invocation goes to the stub in representative terms, and its mapped result is translated
     * back with the reverse map.
     */
    override fun invokeAndMap(invocation: Invocation) = stub.invokeAndMap(
        invocation.remap(mockToRepresentativeMap)
    ).map(representativeToMockMap)

    override fun describe() = stub.describe()

    /**
     * Unlike handleCall, self and args reach the stub unchanged, without any remapping.
     */
    override fun interceptCall(
        self: Any,
        method: MockMethod,
        originalCall: () -> Any?,
        args: Array<Any?>,
        fieldValueProvider: () -> Diff.FieldValue
    ): Any? =
        stub.interceptCall(self, method, originalCall, args, fieldValueProvider)

    /**
     * Copies the pairs into a new map from MapProvider. A duplicate key keeps the last pair given.
     */
    fun <K, V> createMap(vararg pairs: Pair<K, V>): Map<K, V> {
        val map = MapProvider.newMap<K, V>()
        map.putAll(pairs)
        return map
    }
}
