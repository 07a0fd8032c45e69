package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Used to identify a ViewModel and the code to construct a ViewModel.
 *
 * @param clazz The class of the ViewModel to create an instance of.
 * @param initializer A lambda expression that is called to create an instance of ViewModel using the given [ViewModelExtras] dependencies.
 */
class ViewModelInitializer<T: ViewModel>(
        internal val clazz: Class<T>,
        internal val initializer: (ViewModelExtras) -> T
)
