/*
 * Backs a property with state kept in a StateRegistry. On first access it registers a save
 * provider under a key. On first read it also decodes any restored bundle, falling back to init
 * when nothing was restored.
 */
package unnamed

internal class BundleDelegate<T : Any>(
    private val registry: StateRegistry,
    private val serializer: StateSerializer<T>,
    private val key: String?,
    private val configuration: TextConfiguration,
    private val init: () -> T,
) : ReadWriteDelegate<Any?, T> {

    private lateinit var value: T

    /**
     * The key is the nameOf result for thisRef's class plus "." and the property name; with a null
     * thisRef it is just the name, e.g. "count".
     */
    private fun propertyKey(thisRef: Any?, property: TargetState<*>) =
        (thisRef?.let { ClassNames.nameOf(it::class) + "." } ?: "") + property.name

    @Suppress("UNCHECKED_CAST")
    private fun restore(key: String): T? {
        return registry.consumeRestored(key)?.let { BundleDecoder.decode(serializer as DecodingStrategy<T>, it, configuration) }
    }

    private fun save(key: String) {
        // The lambda reads value only when the registry saves, so later writes are what gets
        // encoded.
        registry.registerProvider(key) {
            @Suppress("UNCHECKED_CAST")
            BundleEncoder.encode(serializer as EncodingStrategy<T>, value, configuration)
        }
    }

    override operator fun getValue(thisRef: Any?, property: TargetState<*>): T {
        if (!this::value.isInitialized) {
            val key = key ?: propertyKey(thisRef, property)
            save(key)
            value = restore(key) ?: init()
        }
        return value
    }

    override operator fun setValue(thisRef: Any?, property: TargetState<*>, value: T) {
        if (!this::value.isInitialized) save(key ?: propertyKey(thisRef, property))
        this.value = value
    }
}
