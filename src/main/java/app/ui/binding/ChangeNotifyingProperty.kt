package app.ui.binding

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Base for observable properties that ignore writes equal to the current value.
 */
abstract class ChangeNotifyingProperty(initialValue: Any?) : ObservableProperty<Any?>(initialValue) {

    // Only accepts a new value that differs from the current one.
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return oldValue != newValue
    }
}
