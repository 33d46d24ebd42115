package unnamed

import androidx.lifecycle.e0

/** A class that allows you to build a [e0.c] instance using a DSL. */
@Marker
internal class ViewModelFactoryBuilder {
    @PublishedApi
    internal val initializers: MutableMap<KClassKey<*>, ViewModelInitializer<*>> = mutableMapOf()

    /**
     * Adds an [initializer] that will be used to create a [BaseViewModel2] that is a sub type of the
     * [clazz].
     */
    fun <T : BaseViewModel2> addInitializer(clazz: KClassKey<T>, initializer: CreationExtras.() -> T) {
        // Each class key may hold only one initializer; adding a second throws
        // IllegalArgumentException instead of overwriting the first.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.nameOf()}."
        }

        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /** Builds a new [e0.c] from the added initializers. */
    fun build(): e0.c = ViewModelFactories.create(initializers.values)
}
