package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2

class InitializerViewModelFactory(private vararg val initializers: InMeetingSpeakerViewProvider) : i0_2.b_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> b(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: T? = null
        // Every matching initializer is invoked; the last one registered for the class wins
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                // The initializer runs even if its result is later discarded, so side effects
                // happen for every match.
                val result = initializer.initializer(extras)
                // A result that is not a ViewModel resets viewModel to null, so a bad later match
                // hides an earlier good one and leads to the exception.
                viewModel = if (result is ViewModel) result as T else null
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
