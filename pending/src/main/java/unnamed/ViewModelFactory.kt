/*
 * viewModelFactory applies a builder block to a new ViewModelFactoryBuilder and builds the
 * factory, and addViewModelInitializer registers an initializer keyed by the reified class.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

inline fun <reified VM : BaseViewModel> ViewModelFactoryBuilder.addViewModelInitializer(
    noinline initializer: CreationExtras.() -> VM,
) {
    addInitializer(VM::class, initializer)
}

fun viewModelFactory(builder: ViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory {
    return ViewModelFactoryBuilder().apply(builder).build()
}
