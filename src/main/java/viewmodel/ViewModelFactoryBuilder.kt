package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * A builder used to construct a [ViewModelProvider.Factory] that knows how create one/many specific
 * types of [ViewModel]s.
 *
 * [build] the factory that is able to create the required types of ViewModels.
 */
class ViewModelFactoryBuilder {
    /**
     * Duplicates are allowed; for the same class, the one added last wins.
     */
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Lambda to build the ViewModel classes using [ViewModelExtras].
     * @param clazz The class of the ViewModel to create an instance of.
     * @param initializer A lambda expression that is called to create an instance of ViewModel using the given [ViewModelExtras] dependencies.
     */
    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: (ViewModelExtras) -> T) {
        // The class is stored as a Java Class, and InitializerFactory matches it by equality
        // against modelClass.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    /**
     * Creates a [InitializerFactory] with the required extras and initializers.
     */
    fun build(): ViewModelProvider.Factory {

        // The list is copied into an array, so initializers added after build do not reach this
        // factory.
        return InitializerFactory(
                *(initializers.toTypedArray())
        )
    }

}
