package binding2

import com.tencent.wemeet.sdk.uikit.util.StyleableType
import kotlin.properties.ReadWriteProperty

/** A property delegate that reads and writes through a BindingProperty (a view's text, ...). */
interface PropDelegate<in T, V> : ReadWriteProperty<T, V>

/** Turns a BindingProperty into the delegate of a typed Kotlin property. */
object PropDelegates {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <V> asDelegate(prop: BindingProperty): PropDelegate<Any, V> = prop.asDelegate() as PropDelegate<Any, V>

    @JvmStatic
    fun <V> delegate(prop: BindingProperty): PropDelegate<Any, V> = asDelegate(prop)

    @JvmStatic
    fun <V> bind(prop: BindingProperty): PropDelegate<Any, V> = asDelegate(prop)

    @JvmStatic
    fun <V> of(prop: BindingProperty): PropDelegate<Any, V> = asDelegate(prop)

    @JvmStatic
    fun <V> toDelegate(prop: BindingProperty): PropDelegate<Any, V> = asDelegate(prop)
}

/**
 * Registers prop under the styleable index, so bindStyleable sets it from the XML attribute;
 * the attribute is read as the property's own type.
 */
inline fun <reified V : Any> BindingContext.bindProperty(
    index: Int,
    prop: BindingProperty,
    type: StyleableType = StyleableType.UNKNOWN
): PropDelegate<Any, V> = StyleableBinder.bindProperty(this, index, prop, V::class.javaObjectType, type)
