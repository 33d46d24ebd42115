package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.ViewModelProviders

/** A class that allows you to build a [ViewModelProvider.Factory] instance using a DSL. */
@Marker
class ViewModelFactoryBuilder {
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

    /** Builds a new [ViewModelProvider.Factory] from the added initializers. */
    fun build(): ViewModelProvider.Factory = ViewModelProviders.createInitializerFactory(initializers.values)
}
