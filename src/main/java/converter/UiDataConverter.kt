package converter

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import ui.drawable.ColorCache
import ui.drawable.FontWeightMapper
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Builds a ui kit data class (SwitchUiData, ButtonUiData, ...) from a component's theme map.
 * Each field is read under the key its annotation names: colours as colour strings (with an
 * optional opacity key from 0 to 1), sizes as numbers (a "px"/"dp" suffix is ignored), paths as
 * strings and text styles as font weight names. A missing key gives the annotation's default;
 * a field without annotation gets 0, false or "".
 */
object UiDataConverter {

    @JvmStatic
    fun <T> convert(map: Variant.Map, clazz: Class<T>): T {
        val fields = clazz.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic && '$' !in it.name }
        // The primary constructor takes the leading fields; properties declared in the body follow.
        val ctor = clazz.declaredConstructors.filter { c ->
            c.parameterTypes.toList() == fields.take(c.parameterCount).map { it.type }
        }.maxBy { it.parameterCount }
        ctor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return ctor.newInstance(*fields.take(ctor.parameterCount).map { valueOf(map, it) }.toTypedArray()) as T
    }

    private fun raw(map: Variant.Map, key: String): Any? =
        if (key.isNotEmpty() && map.has(key)) map[key].unwrap() else null

    private fun number(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().removeSuffix("px").removeSuffix("dp").trim().toDoubleOrNull()
        else -> null
    }

    private fun valueOf(map: Variant.Map, field: Field): Any? {
        field.getAnnotation(UiKitColor::class.java)?.let { a ->
            val colorText = raw(map, a.colorKey)?.toString().orEmpty()
            var color = if (colorText.isEmpty()) a.defaultValue else ColorCache.parseColor(colorText)
            number(raw(map, a.opacityKey))?.let { opacity ->
                val alpha = (opacity.coerceIn(0.0, 1.0) * 255 + 0.5).toInt()
                color = (color and 0x00FFFFFF) or (alpha shl 24)
            }
            return cast(color, field.type)
        }
        field.getAnnotation(UiKitSize::class.java)?.let { a ->
            return cast(number(raw(map, a.key)) ?: a.defaultValue.toDouble(), field.type)
        }
        field.getAnnotation(UiKitPath::class.java)?.let { a ->
            return raw(map, a.key)?.toString()?.takeIf { it.isNotEmpty() } ?: a.defaultValue
        }
        field.getAnnotation(UiKitTextStyle::class.java)?.let { a ->
            val weight = raw(map, a.key)?.toString() ?: return cast(a.defaultValue, field.type)
            return cast(FontWeightMapper.toWeightIndex(weight), field.type)
        }
        return cast(null, field.type)
    }

    private fun cast(value: Any?, type: Class<*>): Any? {
        val n = value as? Number ?: number(value)
        return when (type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> n?.toInt() ?: 0
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> n?.toFloat() ?: 0f
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> n?.toDouble() ?: 0.0
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> n?.toLong() ?: 0L
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> value as? Boolean ?: false
            String::class.java -> value?.toString() ?: ""
            else -> value
        }
    }
}

fun <T> Variant.Map.convert(clazz: Class<T>): T = UiDataConverter.convert(this, clazz)

fun <T> Variant.Map.convertTo(clazz: Class<T>): T = UiDataConverter.convert(this, clazz)
