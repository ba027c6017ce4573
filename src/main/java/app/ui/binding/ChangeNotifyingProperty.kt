package app.ui.binding

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Base for observable properties that ignore writes equal to the current value.
 */
abstract class ChangeNotifyingProperty<T>(initialValue: T) : ObservableProperty<T>(initialValue) {

    // Only accepts a new value that differs from the current one.
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return oldValue != newValue
    }
}
