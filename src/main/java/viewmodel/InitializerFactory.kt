package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] that produces instances of [ViewModel] classes based
 * on a set of one or more initializers provided via the [ViewModelFactoryBuilder].
 *
 * If several initializers are set for the same class, the last one is used.
 */
class InitializerFactory(
        private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: T? = null
        // Every initializer whose class matches is invoked, in order; the last result is kept.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // Throws when no initializer has exactly this class; subclasses do not match.
        return viewModel ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}")
    }
}
