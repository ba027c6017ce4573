/*
 * Binds Android styleable attributes from XML to properties held in a binding context.
 * bindProperty records a StyleableBinding of attribute index, target property, value class and
 * styleable type, and returns the property as a delegate. bindAttributes later resolves the
 * attribute set into a TypedArray and gives each recorded binding that has a value a typed read
 * that it sets on its property. Bindings must be registered before bindAttributes runs, or their
 * values are not applied.
 */
package binding2

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingException
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.util.log.LogTag

object StyleableBinder {
    /**
     * The getter is chosen by the pair of binding.typeClass and binding.type, and any pair not
     * listed throws StyleableBindingException.
     */
    private fun applyTypedValue(binding: StyleableBinding, array: TypedArray) {
        val index = binding.index
        val type = binding.type
        val prop = binding.prop
        val value: Any? =
            when (binding.typeClass) {
                // This matches only the boxed java.lang.Integer class, so a binding whose
                // typeClass is the primitive int class falls through to the final else and throws.
                Int::class.javaObjectType -> {
                    when (type) {
                        StyleableType.COLOR -> array.getColor(index, 0)

                        // The dimension is converted to a whole pixel count; the Float DIMEN
                        // branch below keeps the fractional value.
                        StyleableType.DIMEN -> array.getDimensionPixelSize(index, 0)

                        StyleableType.INTEGER -> array.getInt(index, 0)

                        StyleableType.REF -> array.getResourceId(index, 0)

                        else -> throw StyleableBindingException(
                            "cannot handle int type $type when binding $binding"
                        )
                    }
                }

                // Both String and CharSequence targets receive a plain String from getString, so
                // styled text spans are not kept.
                String::class.java, CharSequence::class.java -> array.getString(index)

                Float::class.javaObjectType -> {
                    when (type) {
                        StyleableType.DIMEN -> array.getDimension(index, 0f)

                        StyleableType.FLOAT -> array.getFloat(index, 0f)

                        else ->
                            throw StyleableBindingException(
                                "cannot handle float type $type when binding $binding"
                            )
                    }
                }

                Boolean::class.javaObjectType -> array.getBoolean(index, false)

                else ->
                    throw StyleableBindingException(
                        "cannot handle type ${binding.typeClass} when binding $binding"
                    )
            }
        // The value is null only when getString returns null.
        prop.setValue(value)
        // resolves the default log tag; nothing is logged here
        LogTag.DEFAULT
    }

    /**
     * V is never checked against propType, so the caller must pass a matching class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> bindProperty(
        bindingContext: BindingContext,
        index: Int,
        prop: BindingProperty,
        propType: Class<*>,
        type: StyleableType,
    ): PropDelegate<Any, V> {
        // Nothing is read here; the binding only takes effect when bindAttributes later walks the
        // context's bindings.
        bindingContext.addBinding(StyleableBinding(index, prop, propType, type))
        return prop.asDelegate() as PropDelegate<Any, V>
    }

    /** bindProperty with the property's type taken from propType. */
    fun <V> bind(
        bindingContext: BindingContext,
        index: Int,
        prop: BindingProperty,
        propType: Class<V>,
        type: StyleableType,
    ): PropDelegate<Any, V> = bindProperty(bindingContext, index, prop, propType, type)

    /**
     * Each binding.index is a position in attr, the styleable array passed to
     * obtainStyledAttributes.
     */
    fun bindAttributes(
        androidContext: Context,
        bindingContext: BindingContext,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        attr: IntArray,
    ) {
        // Without an attribute set no binding is applied, and properties keep their current
        // values.
        if (attrs == null) {
            return
        }
        // With defStyleRes 0, values come only from attrs, the theme's defStyleAttr style and the
        // theme.
        val array =
            androidContext.obtainStyledAttributes(
                attrs,
                attr,
                defStyleAttr,
                0,
            )
        try {
            for (binding in bindingContext.getStyleableBindings()) {
                // Because of this check, the getters' defaults of 0, 0f and false are never
                // written for absent attributes.
                if (array.hasValue(binding.index)) {
                    applyTypedValue(binding, array)
                }
            }
        } finally {
            // The typed array is recycled only after every binding has read from it, even when
            // one of them throws.
            array.recycle()
        }
    }
}

/** Other name for StyleableBinder's property binding. */
object StyleableDelegates {
    /**
     * This annotation lets Java code call create directly on StyleableDelegates, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun <V> create(
        bindingContext: BindingContext,
        index: Int,
        prop: BindingProperty,
        propType: Class<V>,
        type: StyleableType,
    ): PropDelegate<Any, V> = StyleableBinder.bindProperty(bindingContext, index, prop, propType, type)
}
