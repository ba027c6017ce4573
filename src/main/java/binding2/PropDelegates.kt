/*
 * Adapts a BindingProperty to a Kotlin property delegate, so a property declared with `by
 * prop.asDelegate()` forwards every read and write to the wrapped property. The explicit JvmName
 * on the second overload keeps its JVM signature apart from the extension, since both take a
 * single BindingProperty.
 */
package binding2

import kotlin.reflect.KProperty

fun BindingProperty.asDelegate(): PropDelegate<Any, Any?> {
    return object : PropDelegate<Any, Any?> {
        /**
         * The owner object and the property metadata are ignored. The value comes only from the
         * wrapped BindingProperty.
         */
        override fun getValue(any: Any, property: KProperty<*>): Any? {
            return this@asDelegate.getValue()
        }

        override fun setValue(any: Any, property: KProperty<*>, value: Any?) {
            this@asDelegate.setValue(value)
        }
    }
}

/** prop as the delegate of a property of type V. */
@Suppress("UNCHECKED_CAST")
@JvmName("asDelegateOf")
fun <V> asDelegate(prop: BindingProperty): PropDelegate<Any, V> = prop.asDelegate() as PropDelegate<Any, V>
